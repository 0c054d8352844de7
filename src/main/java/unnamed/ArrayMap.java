/*
 * Exposes an ArrayMap2 store through the java.util.Map interface and adds bulk key checks and key
 * removal. The entry, key and value views are built on first request, cached in public fields and
 * returned on every later call, so repeated calls share one view object.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends ArrayMap2 implements Map
{
	public EntrySetView entrySetCache;
	public MapKeySetView keySetCache;
	public MapValuesCollection valuesCache;

	public ArrayMap(int initialCapacity) {
		super(initialCapacity);
	}

	public ArrayMap(ArrayMap2 source) {
		super(source);
	}

	@Override
	public final Set entrySet() {
		EntrySetView eSet = this.entrySetCache;
		if(eSet == null) {
			this.entrySetCache = (eSet = new EntrySetView(this, 2));
		}
		return eSet;
	}

	/**
	 * Returns true for an empty collection and stops at the first key the map lacks.
	 */
	public final boolean containsAllKeys(Collection data) {
		for(Object k : data) {
			if(!super.containsKey(k)) {
				return false;
			}
		}
		return true;
	}

	public final boolean removeAllKeys(Collection data) {
		int oldSize = this.size();
		for(Object k : data) {
			super.remove(k);
		}
		// A change is detected by comparing sizes, so the result is true when at least one given
		// key was present and removed.
		return oldSize != this.size();
	}

	@Override
	public final Set keySet() {
		MapKeySetView kSet = this.keySetCache;
		if(kSet == null) {
			this.keySetCache = (kSet = new MapKeySetView(this));
		}
		return kSet;
	}

	@Override
	public final void putAll(Map map) {
		// Capacity grows once, for the sum of both sizes, before inserting. Keys already present
		// make this an overestimate.
		this.ensureCapacity(this.size() + map.size());
		for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
			this.put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public final Collection values() {
		MapValuesCollection vCol = this.valuesCache;
		if(vCol == null) {
			this.valuesCache = (vCol = new MapValuesCollection(this));
		}
		return vCol;
	}
}
