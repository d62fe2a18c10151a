/*
 * Open-addressing hash set with linear probing over a power-of-two table. A hash is multiplied by
 * a fixed constant and its high 16 bits are folded into the low ones, then it is masked to a slot.
 * add probes from that slot until it finds an equal element or an empty one. Once size reaches
 * threshold it rehashes into a doubled table. deleteAndShift empties a slot and pulls later
 * members of the probe run back, so lookups never stop at a false gap.
 */
package app.util;

public final class ObjectSet {

	public int mask;
	public int size;
	public int threshold;
	public final float loadFactor;
	public Object[] table;

	public ObjectSet() {
		this(16, 0.75f);
	}

	public void add(Object o) {
		Object[] table = this.table;
		int mask = this.mask;
		// A null argument throws NullPointerException here; null also marks empty slots.
		int h = o.hashCode() * 0x9E3779B9;
		int idx = (h ^ (h >>> 16)) & mask;
		Object k = table[idx];
		if (k != null) {
			if (k.equals(o)) return;
			// The probe always reaches an empty slot because growth at threshold keeps the table
			// below full when loadFactor < 1; the default 16 slots grow at 12 entries.
			while ((k = table[(idx = (idx + 1) & mask)]) != null) {
				if (k.equals(o)) return;
			}
		}
		table[idx] = o;
		// Example: the 12th add into 16 slots doubles the table to 32 and raises threshold to 24.
		if (++size >= threshold) {
			int newCapacity = (table = this.table).length << 1;
			int newMask = newCapacity - 1;
			Object[] newTable = new Object[newCapacity];
			// Walks the old table downward, skipping nulls, until all size entries are moved.
			// Entries are already distinct, so reinsertion needs no equals check.
			for (int i = size - 1, j = table.length; i >= 0; i--) {
				do {} while ((k = table[--j]) == null);
				h = k.hashCode() * 0x9E3779B9;
				idx = (h ^ (h >>> 16)) & newMask;
				while (newTable[idx] != null) {
					idx = (idx + 1) & newMask;
				}
				newTable[idx] = k;
			}
			this.mask = newMask;
			threshold = (int) (newCapacity * loadFactor);
			this.table = newTable;
		}
	}

	/**
	 * The caller passes the slot to empty with the current mask and table; tab[idx] must hold an
	 * element, because size is decremented unconditionally.
	 */
	public void deleteAndShift(int idx, int mask, Object[] tab) {
		int d = idx;
		size--;
		Object k;
		startShift:
		while (true) {
			int idx1 = d + 1;
			while (true) {
				idx1 &= mask;
				if ((k = tab[idx1]) == null) break startShift;
				int h = k.hashCode() * 0x9E3779B9;
				int j = (h ^ h >>> 16) & mask;
				// move the entry back unless its home slot lies cyclically in (d, idx1]
				if (d <= idx1 ? (d >= j || j > idx1) : (d >= j && j > idx1)) break;
				idx1++;
			}
			tab[d] = k;
			d = idx1;
		}
		// The last gap left by the shifting becomes empty.
		tab[d] = null;
	}

	public ObjectSet(int initialCapacity) {
		this(initialCapacity, 0.75f);
	}

	public ObjectSet(int initialCapacity, float loadFactor) {
		this.loadFactor = loadFactor;
		// Rounds the capacity up to a power of two: 16 stays 16, and 20 becomes 32. 0 and 1 both
		// give one slot with threshold 0, so the first add grows the table.
		int m = 1 << (32 - Integer.numberOfLeadingZeros(initialCapacity - 1));
		mask = m - 1;
		threshold = (int) (m * loadFactor);
		table = new  Object[m];
	}

}
