/*
 * Iterator shared by two multimap views, switching on mode. In mode 0 it walks the backing map's
 * entries and hands out each key with a newly built WrappedCollection over its value list;
 * removing an entry also drops its values from the multimap's total count. In mode 1 it walks one
 * WrappedCollection's values through the delegate's own iterator. Before each hasNext and next in
 * that mode, it checks that the wrapper still holds the delegate it held when iteration began.
 */
package app.content;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class MultimapIterator implements Iterator {
   // 0 walks the entries of a MultimapMapView, 1 the values of a WrappedCollection
   public final int mode;
   public final Object owner;
   public final Iterator delegate;
   /**
    * The tracked value collection: in mode 1, the wrapper's delegate at construction; in mode 0,
    * the values of the last entry returned, null before the first next and after each remove.
    */
   public Collection collection;

   /**
    * Uses the ListIterator supplied by the caller, so iteration starts wherever that iterator is
    * positioned.
    */
   public MultimapIterator(WrappedCollection owner, ListIterator delegate) {
      this.mode = 1;
      this.owner = owner;
      this.collection = owner.delegate;
      this.delegate = delegate;
   }

   public MultimapIterator(MultimapMapView owner) {
      this.mode = 0;
      this.owner = owner;
      this.delegate = owner.submap.entrySet().iterator();
   }

   public MultimapIterator(WrappedCollection owner) {
      this.mode = 1;
      this.owner = owner;
      Collection delegate = owner.delegate;
      this.collection = delegate;
      this.delegate = delegate instanceof List ? ((List)delegate).listIterator() : delegate.iterator();
   }

   /**
    * refreshIfEmpty runs first; if the wrapper then holds a different delegate than the one
    * captured, iteration fails with ConcurrentModificationException rather than reading a replaced
    * collection.
    */
   public void validateIterator() {
      WrappedCollection wrapped = (WrappedCollection)this.owner;
      wrapped.refreshIfEmpty();
      if (wrapped.delegate != this.collection) {
         throw new ConcurrentModificationException();
      }
   }

   @Override
   public final boolean hasNext() {
      switch(this.mode) {
      case 0:
         return this.delegate.hasNext();
      default:
         this.validateIterator();
         return this.delegate.hasNext();
      }
   }

   @Override
   public final Object next() {
      switch(this.mode) {
      case 0:
         Map.Entry entry = (Map.Entry)this.delegate.next();
         // Remembering the values lets remove() clear them and subtract their size.
         this.collection = (Collection)entry.getValue();
         Object key = entry.getKey();
         Multimap multimap = ((MultimapMapView)this.owner).multimap;
         // Values must be Lists; the RandomAccess check picks the wrapper subtype, so an ArrayList
         // gets the RandomAccess variant.
         List list = (List)entry.getValue();
         WrappedCollection values = list instanceof RandomAccess ? new RandomAccessWrappedCollection(multimap, key, list, null) : new WrappedCollection(multimap, key, list, null);
         return new WrappedEntry(key, values);
      default:
         this.validateIterator();
         return this.delegate.next();
      }
   }

   @Override
   public final void remove() {
      switch(this.mode) {
      case 0:
         // Fails when next() has not been called yet, or remove() already ran for this entry,
         // since both leave collection null.
         Preconditions.checkState("no calls to next() since the last call to remove()", this.collection != null);
         this.delegate.remove();
         // The values are cleared after the entry leaves the map, so other views holding the same
         // collection see it empty, and they leave the multimap's total count.
         ((MultimapMapView)this.owner).multimap.totalSize -= this.collection.size();
         this.collection.clear();
         this.collection = null;
         break;
      default:
         this.delegate.remove();
         ((WrappedCollection)this.owner).removeIfEmpty();
      }

   }
}
