/*
 * Wraps an ObjectArray store and implements ClearableBase's clear over it. One static ObjectPool
 * is shared by every instance.
 */
package unnamed;

public class PoolHolder extends ClearableBase
{
	public static final ObjectPool sharedPool = new ObjectPool(7);
	public final ObjectArray store;

	public PoolHolder() {
		this.store = new ObjectArray();
	}

	@Override
	public final void clear() {
		ObjectArray i_store = this.store;
		int i_store_h = i_store.size;
		Object[] i_store_g = i_store.values;
		if(i_store_h > 0) {
			i_store_g[0].getClass();
			ArrayUtils.destroyEntries();
		}
		else {
			for(int i = 0; i < i_store_h; ++i) {
				i_store_g[i] = null;
			}
			i_store.size = 0;
		}
	}
}
