/*
 * Map view of a multimap whose keys come from a BackingMap submap, with each value exposed as a
 * WrappedCollection built over the stored list. get, containsKey, size, equals, hashCode and
 * toString go to the submap. clear and remove also keep the multimap's totalSize in step with the
 * values they drop. The entry-set and values views are created lazily and cached in transient
 * fields.
 */
package app.content;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class MultimapMapView extends AbstractMap {

   public transient EntrySetView entrySetView;
   public transient MapViewCollection valuesView;
   public final transient BackingMap submap;
   public final Multimap multimap;

   public MultimapMapView(Multimap multimap, BackingMap submap) {
      this.multimap = multimap;
      this.submap = submap;
   }

   @Override
   public final void clear() {
      Multimap multimap = this.multimap;

      // When the view covers the whole backing map, everything is cleared at once and the count
      // reset to 0; a smaller submap is emptied entry by entry through MultimapIterator, so each
      // entry's size is subtracted separately.
      if(this.submap == multimap.backingMap) {
         Iterator iterator = multimap.backingMap.values().iterator();

         // Each collection is emptied before the map drops it.
         while(iterator.hasNext()) {
            ((Collection)iterator.next()).clear();
         }

         multimap.backingMap.clear();
         multimap.totalSize = 0;
      } else {
         MultimapIterator iterator = new MultimapIterator(this);

         while(iterator.hasNext()) {
            iterator.next();
            iterator.remove();
         }
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      BackingMap submap = this.submap;
      // getClass() throws NullPointerException for a null submap before the try, so that case is
      // not turned into false.
      submap.getClass();

      // A key of the wrong type, or a null key the map rejects, gives false rather than an
      // exception.
      try {
         return submap.containsKey(key);
      } catch (ClassCastException e) {
         return false;
      } catch (NullPointerException e) {
         return false;
      }
   }

   @Override
   public final Set entrySet() {
      // Built on first use, then the same view object is returned by every later call.
      EntrySetView view = this.entrySetView;
      if(view == null) {
         view = new EntrySetView(this);
         this.entrySetView = view;
      }

      return view;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and hashCode are taken from the submap.
      return this == other?true:this.submap.equals(other);
   }

   @Override
   public final Object get(Object key) {
      BackingMap submap = this.submap;
      submap.getClass();

      Object value;
      try {
         value = submap.get(key);
      } catch (ClassCastException e) {
         value = null;
      } catch (NullPointerException e) {
         value = null;
      }

      // A missing key, or a lookup that threw, yields null; otherwise every call builds a new
      // wrapper, choosing the RandomAccess subtype when the stored list supports it.
      Collection collection = (Collection)value;
      WrappedCollection wrapped;
      if(collection == null) {
         wrapped = null;
      } else {
         Multimap multimap = this.multimap;
         List list = (List)collection;
         wrapped = list instanceof RandomAccess ? new RandomAccessWrappedCollection(multimap, key, list, null) : new WrappedCollection(multimap, key, list, null);
      }

      return wrapped;
   }

   @Override
   public final int hashCode() {
      return this.submap.hashCode();
   }

   @Override
   public final Set keySet() {
      return this.multimap.keySet();
   }

   @Override
   public final Object remove(Object key) {
      Collection values = (Collection)this.submap.remove(key);
      if(values == null) {
         values = null;
      } else {
         // The caller gets a detached copy, while the live collection is cleared so existing
         // wrappers become empty, and its values leave the multimap's total count.
         ArrayList copy = new ArrayList(3);
         copy.addAll(values);
         this.multimap.totalSize -= values.size();
         values.clear();
         values = copy;
      }

      return values;
   }

   @Override
   public final int size() {
      return this.submap.size();
   }

   @Override
   public final String toString() {
      return this.submap.toString();
   }

   @Override
   public final Collection values() {
      MapViewCollection view = this.valuesView;
      if(view == null) {
         view = new MapViewCollection(this);
         this.valuesView = view;
      }

      return view;
   }
}
