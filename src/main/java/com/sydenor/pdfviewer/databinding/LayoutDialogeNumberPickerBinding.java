package com.sydenor.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenor.pdfviewer.R;

/**
 * Holds the views of layout_dialoge_number_picker. The layout declares no variables.
 */
public abstract class LayoutDialogeNumberPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final NumberPicker numberPicker;

  protected LayoutDialogeNumberPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, NumberPicker numberPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.numberPicker = numberPicker;
  }

  @NonNull
  public static LayoutDialogeNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogeNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogeNumberPickerBinding>inflateInternal(inflater, R.layout.layout_dialoge_number_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogeNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogeNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogeNumberPickerBinding>inflateInternal(inflater, R.layout.layout_dialoge_number_picker, null, false, component);
  }

  public static LayoutDialogeNumberPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogeNumberPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDialogeNumberPickerBinding)bind(component, view, R.layout.layout_dialoge_number_picker);
  }
}
