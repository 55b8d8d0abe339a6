/*
 * Keeps the style state of a MaterialButton and builds its background. The background is a
 * RippleDrawable whose content is an InsetDrawable around two stacked shapes, a surface-stroke
 * layer under the tinted button shape, with a white shape as the ripple mask. The getters walk
 * that structure to reach each shape, so they return null until updateBackground has run.
 * setShapeAppearance and updateStroke push new values into the existing drawables, while
 * updateInsets rebuilds the whole background unless isBackgroundSet is true.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public class MaterialButtonHelper {

  /**
   * When true, the surface layer's stroke takes the theme's colorSurface; otherwise the stroke is
   * transparent.
   */
  public boolean useSurfaceColor = false;

  public final MaterialButton button;

  public ShapeAppearanceModel shapeAppearance;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode tintMode;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public Drawable fillDrawable;
  /**
   * When true, updateInsets only shifts padding and leaves the current background as it is.
   */
  public boolean isBackgroundSet = false;
  public boolean isRippleSet;
  /**
   * Holds the RippleDrawable built by updateBackground; its layer 0 is the inset content and layer
   * 1 is the mask.
   */
  public LayerDrawable layerDrawable;

  public boolean isChecked = false;

  // Applied to the background drawable each time the background is rebuilt.
  public int elevation;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * Before any background exists only the field changes, and the new shape takes effect at the
   * next updateBackground.
   */
  public void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    if (getBackgroundDrawable() != null) {
      MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
      backgroundDrawable.setShapeAppearanceModel(shapeAppearance);
      backgroundDrawable.invalidateSelf();
    }

    if (getSurfaceDrawable() != null) {
      MaterialShapeDrawable surfaceDrawable = getSurfaceDrawable();
      surfaceDrawable.setShapeAppearanceModel(shapeAppearance);
      surfaceDrawable.invalidateSelf();
    }

    if (getShapeDrawable() != null) {
      getShapeDrawable().setShapeAppearanceModel(shapeAppearance);
    }
  }

  public final void updateInsets(int top, int bottom) {
    int paddingStart = button.getPaddingStart();
    int paddingTop = button.getPaddingTop();
    int paddingEnd = button.getPaddingEnd();
    int paddingBottom = button.getPaddingBottom();
    int oldTop = insetTop;
    int oldBottom = insetBottom;
    insetBottom = bottom;
    insetTop = top;
    if (!isBackgroundSet) {
      updateBackground();
    }
    // Padding moves by the inset change so content stays in place inside the new inset: with
    // padding top 10 and the top inset going from 0 to 4, padding top becomes 14.
    button.setPaddingRelative(
        paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
  }

  /**
   * Each call builds fresh drawables and drops the old ones, so only values kept in the fields
   * survive a rebuild.
   */
  public final void updateBackground() {
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(button.getContext());
    materialShapeDrawable.setTintList(backgroundTint);

    // A null mode leaves the drawable's default tint mode.
    if (tintMode != null) {
      materialShapeDrawable.setTintMode(tintMode);
    }
    materialShapeDrawable.setStroke(strokeWidth, strokeColor);

    // The surface layer is drawn beneath the button shape, with no fill and only a stroke of the
    // same width.
    MaterialShapeDrawable backgroundShape = new MaterialShapeDrawable(shapeAppearance);
    backgroundShape.setTint(Color.TRANSPARENT);

    backgroundShape.setStroke(
        strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

    // Mask that limits the ripple to the button shape.
    fillDrawable = new MaterialShapeDrawable(shapeAppearance);
    fillDrawable.setTint(Color.WHITE);

    ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    LayerDrawable shapeLayers =
        new LayerDrawable(new Drawable[] {backgroundShape, materialShapeDrawable});
    InsetDrawable insetDrawable =
        new InsetDrawable(shapeLayers, insetLeft, insetTop, insetRight, insetBottom);
    layerDrawable = new RippleDrawable(sanitizedRippleColor, insetDrawable, fillDrawable);
    button.setBackground(layerDrawable);
    // Replacing its background makes MaterialButton pass its theme tint on to the view, which would
    // paint over every layer; clearing it keeps the layers' own colors.
    button.setBackgroundTintList(null);
    // Elevation is reapplied here because the new button shape starts without it.
    MaterialShapeDrawable updatedBackground = getBackgroundDrawable();
    if (updatedBackground != null) {
      updatedBackground.setElevation(elevation);
    }
  }

  /**
   * Returns the {@link Shapeable} of the button, and <code>null</code> if it does not exist.
   */
  public Shapeable getShapeDrawable() {
    // With the two layers that updateBackground creates, this returns layer 1, the white mask.
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      return (Shapeable) (layerDrawable.getNumberOfLayers() > 2
          ? layerDrawable.getDrawable(2)
          : layerDrawable.getDrawable(1));
    }
    return null;
  }

  /**
   * Returns the {@link MaterialShapeDrawable} of the button, and <code>null</code> if
   * it does not exist.
   */
  public MaterialShapeDrawable getBackgroundDrawable() {
    return getDrawable(false);
  }

  /**
   * Returns null when no background has been built; otherwise the casts rely on the structure that
   * updateBackground sets up.
   */
  public final MaterialShapeDrawable getDrawable(boolean surface) {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
      // The first layer is the inset wrapping the surface shape (0) and the button shape (1).
      return ((MaterialShapeDrawable)
          ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
              .getDrawable(!surface ? 1 : 0));
    } else {
      return null;
    }
  }

  public final MaterialShapeDrawable getSurfaceDrawable() {
    return getDrawable(true);
  }

  /**
   * Re-applies the stroke to the button shape and the surface shape.
   */
  public final void updateStroke() {
    // Without a background there is nothing to update, and the values stay in the fields for the
    // next rebuild.
    MaterialShapeDrawable buttonShape = getBackgroundDrawable();
    MaterialShapeDrawable surfaceShape = getSurfaceDrawable();
    if (buttonShape == null) {
      return;
    }
    buttonShape.setStroke(strokeWidth, strokeColor);
    if (surfaceShape == null) {
      return;
    }
      // The surface stroke uses the same width as the button stroke and is colored as in
      // updateBackground.
      surfaceShape.setStroke(
          strokeWidth,
          useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
    }

}
