/*
 * Wraps a ListPopupWindow into a dropdown for picking an album from a cursor-backed list, opened
 * by clicking or dragging from a bound title TextView. setAdapter and bindTitleView must both run
 * before any click or selection, since the click handler and updateSelection use adapter and
 * titleView without null checks. Each selection, by a tap or by selectItem, dismisses the popup,
 * reads the Album at that cursor row and writes its display name into the title. The title starts
 * hidden; the first selection reveals it, with a fade-in when DeviceCheck.supportsAnimation()
 * returns true.
 */
package app.album;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.zhihu.matisse.internal.entity.Album;

import com.vallenix.horizon.R;


import util.DeviceCheck;

/**
 * Popup for switching albums, like a {@link android.widget.Spinner}.
 */
public class AlbumFolderPopup {
    public TextView titleView;
    public ListPopupWindow popupWindow;
    public CursorAdapter adapter;
    public AdapterView.OnItemSelectedListener itemSelectedListener;

    public AlbumFolderPopup(Context context) {
        popupWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
        popupWindow.setModal(true);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp multiplied by density; at density 2 the list is 432 px wide and sits 32 px
        // right of and 96 px above its default place under the anchor.
        popupWindow.setContentWidth((int) (216 * density));
        popupWindow.setHorizontalOffset((int) (16 * density));
        popupWindow.setVerticalOffset((int) (-48 * density));

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is updated before the listener runs, so the listener already sees the
                // new album name.
                updateSelection(parent.getContext(), position);
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
    }

    public void setAdapter(CursorAdapter adapter) {
        popupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setAnchorView(View view) {
        popupWindow.setAnchorView(view);
    }

    public void bindTitleView(TextView titleView) {
        this.titleView = titleView;
        // Index 2 is the right-hand compound drawable; the title view must have one, because it is
        // tinted below without a null check.
        Drawable drawable = titleView.getCompoundDrawables()[2];
        TypedArray ta = this.titleView.getContext().getTheme().obtainStyledAttributes(
                new int[]{R.attr.album_element_color});
        // Falls back to 0 when the theme lacks the attribute; the TypedArray is recycled right
        // after the read.
        int color = ta.getColor(0, 0);
        ta.recycle();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Stays hidden until updateSelection first reveals it.
        this.titleView.setVisibility(View.GONE);
        this.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemHeight = v.getResources().getDimensionPixelSize(R.dimen.album_item_height);
                // Caps the height at six rows: with 48 px rows, 10 albums give 288 px and 3 albums
                // give 144 px.
                popupWindow.setHeight(adapter.getCount() > 6 ? 6 * itemHeight
                        : adapter.getCount() * itemHeight);
                popupWindow.show();
            }
        });
        // Lets a press-and-drag on the title open the list and pick an item on release.
        this.titleView.setOnTouchListener(popupWindow.createDragToOpenListener(this.titleView));
    }

    public void selectItem(Context context, int position) {
        // Unlike a tap, this path never calls itemSelectedListener.
        popupWindow.setSelection(position);
        updateSelection(context, position);

    }

    public final void updateSelection(Context context, int position) {
        popupWindow.dismiss();
        // The position must lie within the cursor's rows for Album.valueOf to read a real row.
        final Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        Album album = Album.valueOf(cursor);
        String displayName = album.getDisplayName(context);
        if (titleView.getVisibility() == View.VISIBLE) {
            titleView.setText(displayName);
        } else {
            // 首次选择相册文件夹的时候，显示动画进行提示
            if (DeviceCheck.supportsAnimation()) {
                // Alpha is zeroed before the view becomes visible so it never flashes at full
                // opacity.
                titleView.setAlpha(0f);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(displayName);
                titleView.animate().alpha(1f)
                        .setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime))
                        .start();
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(displayName);
            }
        }
    }
}
