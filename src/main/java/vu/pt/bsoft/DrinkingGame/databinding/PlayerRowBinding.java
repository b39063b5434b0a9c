/*
 * Gives typed access to one row of the player_row layout: a name text and two image views, delete
 * and holder. Either inflate method builds a fresh row and passes it to bind. bind looks up
 * delete, holder and tvPRName in that order and throws a NullPointerException naming the first one
 * missing. Only when all three exist does the private constructor store them.
 */
package vu.pt.bsoft.DrinkingGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vu.pt.bsoft.DrinkingGame.R;

public final class PlayerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView holder;

  @NonNull
  public final TextView tvPRName;

  private PlayerRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView delete,
      @NonNull AppCompatImageView holder, @NonNull TextView tvPRName) {
    this.rootView = rootView;
    this.delete = delete;
    this.holder = holder;
    this.tvPRName = tvPRName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take layout parameters that fit its container while attachToRoot
    // stays false, so the caller, or the attachToParent branch, decides when it is added.
    View root = inflater.inflate(R.layout.player_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.holder;
      AppCompatImageView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.tvPRName;
      TextView tvPRName = ViewBindings.findChildViewById(rootView, id);
      if (tvPRName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new PlayerRowBinding((RelativeLayout) rootView, delete, holder, tvPRName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
