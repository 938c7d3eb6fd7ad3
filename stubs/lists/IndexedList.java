// Stands in for Kotlin's read-only indexed list base (AbstractList) that MultiIterator's kind 1 walks.
package lists;

public abstract class IndexedList extends java.util.AbstractList<Object> {
}
