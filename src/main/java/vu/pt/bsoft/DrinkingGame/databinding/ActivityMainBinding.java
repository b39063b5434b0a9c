/*
 * Binds the activity_main layout to typed final fields; its views include a name field, an add
 * button, a start button and a RecyclerView of players. inflate builds the tree and calls bind.
 * bind looks up each required child by ID in a fixed order and fails with a NullPointerException
 * naming the first one absent. The root CoordinatorLayout is exposed twice: privately as rootView_
 * for getRoot, and publicly as rootView.
 */
package vu.pt.bsoft.DrinkingGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vu.pt.bsoft.DrinkingGame.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final Button bAdd;

  @NonNull
  public final FloatingActionButton bStart;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView playerList;

  /**
   * Not looked up by ID; it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TableRow tableInsert;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvInsert;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView_, @NonNull Button bAdd,
      @NonNull FloatingActionButton bStart, @NonNull EditText etName,
      @NonNull RecyclerView playerList, @NonNull CoordinatorLayout rootView,
      @NonNull TableRow tableInsert, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvInsert) {
    // bind passes the same object to both root parameters.
    this.rootView_ = rootView_;
    this.bAdd = bAdd;
    this.bStart = bStart;
    this.etName = etName;
    this.playerList = playerList;
    this.rootView = rootView;
    this.tableInsert = tableInsert;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvInsert = tvInsert;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID that was not found, and
    // the code after this block reports exactly that view.
    missingId: {
      id = R.id.bAdd;
      Button bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.bStart;
      FloatingActionButton bStart = ViewBindings.findChildViewById(rootView, id);
      if (bStart == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.playerList;
      RecyclerView playerList = ViewBindings.findChildViewById(rootView, id);
      if (playerList == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, even when tableInsert, toolbar, toolbarTitle or tvInsert are also
      // missing.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.tableInsert;
      TableRow tableInsert = ViewBindings.findChildViewById(rootView, id);
      if (tableInsert == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvInsert;
      TextView tvInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvInsert == null) {
        break missingId;
      }

      return new ActivityMainBinding(rootView_, bAdd, bStart, etName, playerList,
          rootView_, tableInsert, toolbar, toolbarTitle, tvInsert);
    }
    // Converts the int ID to its resource name for the exception text, for example the
    // package-qualified name of tvInsert if that was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
