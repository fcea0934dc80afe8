/*
 * Sets a view's background from a drawable that Glide loads at the view's measured size, with
 * optional rounded corners. Each public method registers a one-shot layout listener. On the next
 * layout pass, the listener removes itself and starts the load. Each method also starts a load at
 * once when the view already has a nonzero measured width or height. Results from the listener
 * path are applied only when the view's String tag under R.id.action_container still equals the
 * tag passed in, so a view rebound to another tag meanwhile keeps its newer background.
 */
package background;

import com.vallenix.horizon.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import a1.c_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.j_2;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.transition.Transition;

public abstract class BackgroundBinder {
    /**
     * The plain path runs only when all four radii are exactly 0.0. Any nonzero corner, negative
     * ones included, goes through RoundedCornersTransformation with the radii in this parameter
     * order: top-left, bottom-left, top-right, bottom-right.
     */
    public static void bindRoundedBackground(final View view, final Drawable drawable, final float topLeftRadiusPx,
                                             final float bottomLeftRadiusPx, final float topRightRadiusPx,
                                             final float bottomRightRadiusPx, final String tag) {
        if (topLeftRadiusPx == 0.0F && bottomLeftRadiusPx == 0.0F && topRightRadiusPx == 0.0F && bottomRightRadiusPx == 0.0F) {
            // Waits for a layout pass so that getMeasuredWidth and getMeasuredHeight hold real
            // values; a load issued before measurement would get 0 by 0 as its override size.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing the listener first makes it run once; if it stayed registered,
                    // every later relayout would start a fresh load.
                    view.removeOnLayoutChangeListener(this);
                    // The override takes the size measured at this layout, so the loaded drawable
                    // fits the view's bounds at that moment; a later resize does not start another
                    // load.
                    Glide.with(view)
                            .load(drawable)
                            .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                            .into(new c_2() {
                                @Override
                                public void d(Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(Object resource, Transition transition) {
                                    // The cast to Drawable matches what load(drawable) produces
                                    // here. The transition is passed on but not used by
                                    // setBackgroundDrawable.
                                    this.setBackgroundDrawable((Drawable) resource, transition);
                                }

                                public void setBackgroundDrawable(Drawable resource, Transition transition) {
                                    // Casts the tag to String and calls equals on it, so the view
                                    // must carry a String tag under R.id.action_container when the
                                    // load finishes. A different tag drops the result.
                                    if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                                        view.setBackground(resource);
                                    }
                                }
                            });
                }
            });
            // Covers a view that is already measured and may not lay out again. The test is OR, so
            // width 200 with height 0 still loads with override(200, 0). If a later layout also
            // happens, the listener starts a second load.
            if (view.getMeasuredWidth() != 0 || view.getMeasuredHeight() != 0) {
                Glide.with(view).load(drawable).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new c_2() {
                    @Override
                    public void d(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        this.setBackgroundDrawable((Drawable) resource, transition);
                    }

                    public void setBackgroundDrawable(Drawable resource, Transition transition) {
                        // Sets the background directly, without the tag comparison that the
                        // listener path makes.
                        view.setBackground(resource);
                    }
                });
            }
        } else {
            // One instance is shared by the listener load and the immediate load below; its
            // constructor takes the Glide bitmap pool from the view's context.
            final RoundedCornersTransformation transformation = new RoundedCornersTransformation(view.getContext(), topLeftRadiusPx, bottomLeftRadiusPx, topRightRadiusPx, bottomRightRadiusPx);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Same one-shot removal as the plain branch, so the rounded load runs once per
                    // call.
                    view.removeOnLayoutChangeListener(this);
                    Glide.with(view)
                            .load(drawable)
                            .k0(transformation)
                            .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                            .into(new c_2() {
                                @Override
                                public void d(Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(Object resource, Transition transition) {
                                    this.setBackgroundDrawable((Drawable) resource, transition);
                                }

                                public void setBackgroundDrawable(Drawable resource, Transition transition) {
                                    if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                                        view.setBackground(resource);
                                    }
                                }
                            });
                }
            });
            // Same immediate-load rule as the plain branch, but this callback does compare the tag
            // before setting the background.
            if (view.getMeasuredWidth() != 0 || view.getMeasuredHeight() != 0) {
                Glide.with(view).load(drawable).k0(transformation).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new c_2() {
                    @Override
                    public void d(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        this.setBackgroundDrawable((Drawable) resource, transition);
                    }

                    public void setBackgroundDrawable(Drawable resource, Transition transition) {
                        if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                            view.setBackground(resource);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same listener-plus-immediate pattern as bindRoundedBackground, with one radius for every
     * corner. The test compares the float itself, so 0.4 takes the rounded branch even though its
     * int radius ends up 0.
     */
    public static void bindBackground(final View view, final Drawable drawable, final float radiusPx, final String tag) {
        // A zero radius passes only j_2; a nonzero radius passes j_2 and RoundedCorners together.
        if (radiusPx == 0.0F) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    // asDrawable appears only in this zero-radius branch; the rounded branch below
                    // loads without it.
                    Glide.with(view).asDrawable().load(drawable).k0(new j_2()).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new c_2() {
                        @Override
                        public void d(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            this.setBackgroundDrawable((Drawable) resource, transition);
                        }

                        public void setBackgroundDrawable(Drawable resource, Transition transition) {
                            if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                                view.setBackground(resource);
                            }
                        }
                    });
                }
            });
            // Immediate load for an already measured view; as in the other plain branch, its
            // callback sets the background with no tag comparison.
            if (view.getMeasuredWidth() != 0 || view.getMeasuredHeight() != 0) {
                Glide.with(view).asDrawable().load(drawable).k0(new j_2()).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new c_2() {
                    @Override
                    public void d(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        this.setBackgroundDrawable((Drawable) resource, transition);
                    }

                    public void setBackgroundDrawable(Drawable resource, Transition transition) {
                        view.setBackground(resource);
                    }
                });
            }
        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    // RoundedCorners gets the radius truncated to int, so 7.9 becomes 7 and 0.5 becomes 0.
                    Glide.with(view)
                            .load(drawable)
                            .m0(new j_2(), new RoundedCorners((int) radiusPx))
                            .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                            .into(new c_2() {
                                @Override
                                public void d(Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(Object resource, Transition transition) {
                                    this.setBackgroundDrawable((Drawable) resource, transition);
                                }

                                public void setBackgroundDrawable(Drawable resource, Transition transition) {
                                    if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                                        view.setBackground(resource);
                                    }
                                }
                            });
                }
            });
            if (view.getMeasuredWidth() != 0 || view.getMeasuredHeight() != 0) {
                // Mirrors the listener request above, but its callback sets the background without
                // comparing the tag.
                Glide.with(view).load(drawable).m0(new j_2(), new RoundedCorners((int) radiusPx)).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new c_2() {
                    @Override
                    public void d(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        this.setBackgroundDrawable((Drawable) resource, transition);
                    }

                    public void setBackgroundDrawable(Drawable resource, Transition transition) {
                        view.setBackground(resource);
                    }
                });
            }
        }
    }
}
