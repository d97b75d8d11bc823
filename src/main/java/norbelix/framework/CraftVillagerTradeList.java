/*
 * Presents a server merchant recipe list as a List of VillagerTrade by converting at the boundary.
 * Writes pass each trade through CraftVillagerTrade.asNMSCopy before storing it in the backing
 * list, and reads wrap each stored recipe in a new CraftVillagerTrade. Lookups such as contains,
 * indexOf and remove(Object) convert the argument first, so their results depend on how the
 * backing list compares converted recipes. Iterators, sublists and arrays are built from
 * separately collected wrappers, so adding or removing through them never changes the backing
 * list.
 */
package norbelix.framework;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R3.MerchantRecipeList;

import norbelix.api.villager.VillagerTrade;

public class CraftVillagerTradeList implements List<VillagerTrade> {

    /**
     * Every operation reads or writes this list directly, so getHandle and this view always show
     * the same contents.
     */
    private MerchantRecipeList nmsTradeList;

    public CraftVillagerTradeList(MerchantRecipeList nmsList) {
        // A null argument becomes a new empty list so no method needs a null check; a non-null
        // list is kept as given and shared with the caller.
        this.nmsTradeList = (nmsList == null) ? new MerchantRecipeList() : nmsList;
    }

    @Override
    public boolean add(VillagerTrade e) {
        // The result is whatever the backing list's add returns for the converted trade.
        return this.nmsTradeList.add(CraftVillagerTrade.asNMSCopy(e));
    }

    @Override
    public void add(int index, VillagerTrade element) {
        this.nmsTradeList.add(index, CraftVillagerTrade.asNMSCopy(element));
    }

    @Override
    public boolean addAll(Collection<? extends VillagerTrade> c) {
        return this.nmsTradeList.addAll(c.stream()
                .map(villagerTrade -> CraftVillagerTrade.asNMSCopy(villagerTrade))
                .collect(Collectors.toList()));
    }

    @Override
    public boolean addAll(int index, Collection<? extends VillagerTrade> c) {
        return this.nmsTradeList.addAll(index, c.stream()
                .map(villagerTrade -> CraftVillagerTrade.asNMSCopy(villagerTrade))
                .collect(Collectors.toList()));
    }

    @Override
    public void clear() {
        this.nmsTradeList.clear();
    }

    @Override
    public boolean contains(Object o) {
        // instanceof is false for null and for other types, so those arguments give false without
        // calling asNMSCopy.
        if (o instanceof VillagerTrade) {
            VillagerTrade trade = (VillagerTrade) o;
            return this.nmsTradeList.contains(CraftVillagerTrade.asNMSCopy(trade));
        } else {
            return false;
        }
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        // Empty collection = return true
        if (c.isEmpty()) {
            return true;
        }
        // Non-empty collection = return false if it contains one object that isn't a VillagerTrade object
        // i.e. just return false if ANY of the object aren't of the class VillagerTrade
        if (c.stream().anyMatch(object -> ! (object instanceof VillagerTrade))) {
            return false;
        }
        // return true if this collection contains all converted elements of the object Collection
        return this.nmsTradeList.containsAll(c.stream()
                .map(object -> CraftVillagerTrade.asNMSCopy((VillagerTrade) object))
                .collect(Collectors.toList()));
    }

    @Override
    public VillagerTrade get(int index) {
        // Each call builds a new wrapper, so two get calls on the same index return different
        // objects.
        return new CraftVillagerTrade(this.nmsTradeList.get(index));
    }

    @Override
    public int indexOf(Object o) {
        if (o instanceof VillagerTrade) {
            VillagerTrade trade = (VillagerTrade) o;
            return this.nmsTradeList.indexOf(CraftVillagerTrade.asNMSCopy(trade));
        } else {
            // Null and non-VillagerTrade arguments give -1, the List result for "not found".
            return -1;
        }
    }

    @Override
    public boolean isEmpty() {
        return this.nmsTradeList.isEmpty();
    }

    @Override
    public Iterator<VillagerTrade> iterator() {
        // Wrappers are created lazily as iteration advances; an iterator obtained from a Stream
        // does not support remove.
        return this.nmsTradeList.stream()
                .map(nmsTrade -> (VillagerTrade) new CraftVillagerTrade(nmsTrade))
                .iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        if (o instanceof VillagerTrade) {
            VillagerTrade trade = (VillagerTrade) o;
            return this.nmsTradeList.lastIndexOf(CraftVillagerTrade.asNMSCopy(trade));
        } else {
            return -1;
        }
    }

    @Override
    public ListIterator<VillagerTrade> listIterator() {
        // The whole list is wrapped up front into a separate list, so add, set or remove on this
        // iterator change only that separate list.
        return this.nmsTradeList.stream()
                .map(nmsTrade -> (VillagerTrade) new CraftVillagerTrade(nmsTrade))
                .collect(Collectors.toList()).listIterator();
    }

    @Override
    public ListIterator<VillagerTrade> listIterator(int index) {
        // The index is checked against the separate list, so a value outside 0..size() throws
        // IndexOutOfBoundsException.
        return this.nmsTradeList.stream()
                .map(nmsTrade -> (VillagerTrade) new CraftVillagerTrade(nmsTrade))
                .collect(Collectors.toList()).listIterator(index);
    }

    @Override
    public boolean remove(Object o) {
        if (o instanceof VillagerTrade) {
            VillagerTrade trade = (VillagerTrade) o;
            return this.nmsTradeList.remove(CraftVillagerTrade.asNMSCopy(trade));
        } else {
            return false;
        }
    }

    @Override
    public VillagerTrade remove(int index) {
        // Returns the recipe just taken out of the backing list, wrapped.
        return new CraftVillagerTrade(this.nmsTradeList.remove(index));
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        // Empty collection = return false
        if (c.isEmpty()) {
            return false;
        }
        // Non-empty collection = return false if it contains one object that isn't a VillagerTrade object
        // i.e. just return false if ANY of the object aren't of the class VillagerTrade
        if (c.stream().anyMatch(object -> ! (object instanceof VillagerTrade))) {
            return false;
        }
        // return true if this collection is being modified from removing all converted elements of the object Collection
        return this.nmsTradeList.removeAll(c.stream()
                .map(object -> CraftVillagerTrade.asNMSCopy((VillagerTrade) object))
                .collect(Collectors.toList()));
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        // Empty collection = retain none
        if (c.isEmpty()) {
            // An empty collection retains nothing; this reports true even when the list was
            // already empty, e.g. size 0 still returns true.
            this.clear();
            return true;
        }
        try {
            // The cast checks no elements; the first element that is not a VillagerTrade fails
            // during the mapping, and that ClassCastException is replaced by one with this
            // message.
            Collection<VillagerTrade> otherTrades = (Collection<VillagerTrade>)c;
            return this.nmsTradeList.retainAll(otherTrades.stream()
                    .map(villagerTrade -> CraftVillagerTrade.asNMSCopy(villagerTrade))
                    .collect(Collectors.toList()));
        } catch (ClassCastException e) {
            throw new ClassCastException("? cannot be cast to " + VillagerTrade.class.getName());
        }
    }

    @Override
    public VillagerTrade set(int index, VillagerTrade element) {
        // Returns the recipe previously at the index, wrapped; the new element is converted before
        // it is stored.
        return new CraftVillagerTrade(this.nmsTradeList.set(index, CraftVillagerTrade.asNMSCopy(element)));
    }

    @Override
    public int size() {
        return this.nmsTradeList.size();
    }

    @Override
    public List<VillagerTrade> subList(int fromIndex, int toIndex) {
        // The result is a separate list of wrappers, not a view, so changes to it do not reach
        // this list.
        return this.nmsTradeList.subList(fromIndex, toIndex).stream()
                .map(nmsTrade -> (VillagerTrade) new CraftVillagerTrade(nmsTrade))
                .collect(Collectors.toList());
    }

    @Override
    public Object[] toArray() {
        // Each element is a new wrapper and the array's runtime type is Object[].
        return this.nmsTradeList.stream()
                .map(nmsTrade -> new CraftVillagerTrade(nmsTrade))
                .toArray();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T[] toArray(T[] a) {
      // Follows List.toArray(T[]): a large enough array is filled, otherwise a new one of its
      // component type is made; a component type that cannot hold CraftVillagerTrade throws
      // ArrayStoreException.
      return this.nmsTradeList.stream()
              .map(nmsTrade -> new CraftVillagerTrade(nmsTrade))
              .collect(Collectors.toList())
              .toArray(a);
    }

    /**
     * Returns the backing list itself, so changes made through it appear in this view.
     */
    public MerchantRecipeList getHandle() {
        return this.nmsTradeList;
    }
}
