/*
 * Holds two flags and an ObserverList under a key. Equality and hash use only the key, so a null
 * key makes equals and hashCode throw.
 */
package unnamed;

public final class KeyedHolder {

    public final Object key;

    public boolean isCurrent;

    public boolean isPending;

    public ObserverList values;

    public KeyedHolder(Object key) {
        this.key = key;
        this.values = new ObserverList();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        KeyedHolder that = (KeyedHolder) o;
        return key.equals(that.key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
