/*
 * Immutable box given by four float edges, readable as public final fields or through getters,
 * with value equality and a readable toString. No ordering between edges is enforced, so left may
 * exceed right.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web;

public final class DesignRect {
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;

   public DesignRect(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public final float getBottom() {
      return this.bottom;
   }

   public final float getLeft() {
      return this.left;
   }

   public final float getRight() {
      return this.right;
   }

   public final float getTop() {
      return this.top;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DesignRect)) return false;
      DesignRect that = (DesignRect) o;
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
      // equal rects also produce equal Float.hashCode values.
      if (Float.compare(left, that.left) != 0) return false;
      if (Float.compare(top, that.top) != 0) return false;
      if (Float.compare(right, that.right) != 0) return false;
      return Float.compare(bottom, that.bottom) == 0;
   }

   @Override
   public int hashCode() {
      // Folds the four Float.hashCode values with multiplier 31, matching equals field by field.
      int result = Float.hashCode(left);
      result = 31 * result + Float.hashCode(top);
      result = 31 * result + Float.hashCode(right);
      result = 31 * result + Float.hashCode(bottom);
      return result;
   }

   @Override
   public String toString() {
      return "DesignRect(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
   }
}
