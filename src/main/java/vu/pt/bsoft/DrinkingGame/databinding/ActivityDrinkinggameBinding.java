/*
 * Holds typed references to the views of the activity_drinkinggame layout, so callers reach them
 * without repeated lookups. The two inflate methods build the view tree from that layout and pass
 * its root to bind. bind finds each required child by ID and hands them all to the private
 * constructor, so a binding exists only when every view was found. getRoot returns the layout's
 * top RelativeLayout.
 */
package vu.pt.bsoft.DrinkingGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import vu.pt.bsoft.DrinkingGame.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the single tree it was built from.
 */
public final class ActivityDrinkinggameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LLbackground;

  @NonNull
  public final AppCompatImageView ivCarta;

  @NonNull
  public final RelativeLayout limage;

  @NonNull
  public final ImageView multiplier;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarParent;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvDescriptionRule;

  @NonNull
  public final TextView tvNameRule;

  private ActivityDrinkinggameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LLbackground, @NonNull AppCompatImageView ivCarta,
      @NonNull RelativeLayout limage, @NonNull ImageView multiplier, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarParent, @NonNull TextView toolbarTitle,
      @NonNull AppCompatTextView tvDescriptionRule, @NonNull TextView tvNameRule) {
    this.rootView = rootView;
    this.LLbackground = LLbackground;
    this.ivCarta = ivCarta;
    this.limage = limage;
    this.multiplier = multiplier;
    this.toolbar = toolbar;
    this.toolbarParent = toolbarParent;
    this.toolbarTitle = toolbarTitle;
    this.tvDescriptionRule = tvDescriptionRule;
    this.tvNameRule = tvNameRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkinggameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the inflated root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkinggameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters that fit that container.
    // Attaching is left to the next step, so the tree is added at most once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drinkinggame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkinggameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // that view's ID. For example, if LLbackground is found but ivCarta is not, the exception
    // names ivCarta and the later views are never searched.
    missingId: {
      id = R.id.LLbackground;
      LinearLayout LLbackground = ViewBindings.findChildViewById(rootView, id);
      if (LLbackground == null) {
        break missingId;
      }

      id = R.id.ivCarta;
      AppCompatImageView ivCarta = ViewBindings.findChildViewById(rootView, id);
      if (ivCarta == null) {
        break missingId;
      }

      id = R.id.limage;
      RelativeLayout limage = ViewBindings.findChildViewById(rootView, id);
      if (limage == null) {
        break missingId;
      }

      id = R.id.multiplier;
      ImageView multiplier = ViewBindings.findChildViewById(rootView, id);
      if (multiplier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      AppBarLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRule;
      AppCompatTextView tvDescriptionRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRule == null) {
        break missingId;
      }

      id = R.id.tvNameRule;
      TextView tvNameRule = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRule == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityDrinkinggameBinding((RelativeLayout) rootView, LLbackground, ivCarta,
          limage, multiplier, toolbar, toolbarParent, toolbarTitle, tvDescriptionRule, tvNameRule);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
