/*
 * Supplies this module's data-binding mapper, which maps no layouts of its own. The layout table
 * and the tag-to-layout map are both empty, so getDataBinder returns null for every layout and
 * getLayoutId returns 0 for every tag. Binding-id names come from a one-entry table holding only
 * id 0. collectDependencies hands lookups on to the base-adapters mapper so the framework can
 * search it next.
 */
package com.vallenix.android.aries.dp.base.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the table is empty, so this test is
    // false for every layoutId and the tag check never runs.
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array skips the lookup and goes straight to the null return.
    if (views != null && views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    } else {
      Integer layoutId = (Integer)DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
      // An unknown tag yields 0, the same result as a null tag.
      return layoutId == null ? 0 : layoutId;
    }
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Any brId other than 0 has no entry and yields null.
    String name = (String)DataBinderMapperImpl.InnerBrLookup.sKeys.get(brId);
    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap(0);
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
