/*
 * Stand-in for AndEngine (GLES2): hands out items, allocating one when it has none to hand out.
 * Nothing is recycled here, so every item handed out is a new one.
 */
package org.andengine.util.adt.pool;

public abstract class GenericPool<T> {

    protected abstract T onAllocatePoolItem();

    protected void onHandleRecycleItem(T pItem) {
    }

    public synchronized T obtainPoolItem() {
        // AndEngine reuses recycled items first; this always allocates.
        return onAllocatePoolItem();
    }
}
