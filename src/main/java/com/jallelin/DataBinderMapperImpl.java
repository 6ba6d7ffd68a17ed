/*
 * Supplies a data-binding mapper for com.jallelin whose own lookup tables hold no layouts, so
 * lookups by layout id or by tag find nothing here. Resolution is left to the two mappers returned
 * from collectDependencies.
 */
package com.jallelin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no layouts of its own. It delegates to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty map: get returns 0 for every id, so the > 0 check fails and both getDataBinder overloads
   * always return null.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvezo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This check comes before views[0] is read, so a null or empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the answer for any tag the map
    // lacks, and with capacity 0 and no puts the map holds none, so every non-null tag also yields
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagHolder.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return IdHolder.idToName.get(localizedLayoutId);
  }

  private static class TagHolder {
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }

  private static class IdHolder {
    final static SparseArray<String> idToName = 
        new SparseArray<String>(1);
    static {
        // Only id 0 has a name. convertBrIdToString returns null for every other id.
        idToName.put(0, "_all");
    }
  }
}
