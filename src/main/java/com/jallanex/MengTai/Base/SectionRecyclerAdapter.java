/*
 * Flattens sections into one RecyclerView list where each section shows a header, its items, then
 * a footer only when hasFooter() is true. rebuild() counts the rows and fills four parallel arrays
 * mapping each flat position to its section, index in section and header or footer flag; view
 * types, creation and binding all read those arrays. It rebuilds on attach, on
 * notifyDataSetChanged through DataObserver, and lazily while the arrays are still null.
 */
package com.jallanex.MengTai.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionRecyclerAdapter<H extends RecyclerView.ViewHolder, VH extends
        RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header and footer types are recognised by isHeaderType and isFooterType, so overriding
     * getHeaderViewType or getFooterViewType needs the matching check overridden too, and content
     * types should not reuse -1 or -2.
     */
    protected static final int TYPE_HEADER = -1;
    protected static final int TYPE_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;
    private int[] sectionIndexes = null;
    private int[] itemIndexes = null;
    private boolean[] isHeaderFlags = null;
    private boolean[] isFooterFlags = null;
    private int itemCount = 0;

    /**
     * Only onChanged is overridden in DataObserver, so notifyDataSetChanged rebuilds the mapping
     * while ranged notifications such as notifyItemInserted leave it as it was.
     */
    public SectionRecyclerAdapter() {
        registerAdapterDataObserver(new DataObserver());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rebuild();
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountInSection(int section);

    protected abstract H createHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindHeaderViewHolder(H holder, int section);

    protected abstract void bindItemViewHolder(VH holder, int section, int position);

    protected abstract F createFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindFooterViewHolder(F holder, int section);

    /**
     * 返回 false，不会调用 bind footer
     */
    protected abstract boolean hasFooter(int section);

    @Override
    public int getItemCount() {
        // Returns the count cached by the last rebuild, which is 0 until the adapter is attached
        // or a lazy rebuild has run.
        return itemCount;
    }

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    private void rebuild() {
        // countItems and buildPositions query getSectionCount, getItemCountInSection and hasFooter
        // separately, so both passes must get the same answers or the arrays are too small or
        // partly unfilled.
        itemCount = countItems();
        allocateArrays(itemCount);
        buildPositions();
    }

    private int countItems() {
        int sectionCount = getSectionCount();
        int result = 0;
        for (int i = 0; i < sectionCount; i++) {
            int itemCount = getItemCountInSection(i);
            // Example: section 0 with 3 items and a footer gives 1 + 3 + 1 = 5 rows, section 1
            // with 0 items and no footer gives 1, so itemCount is 6; an empty section still has
            // its header.
            ++itemCount;  // 增加 header
            if (hasFooter(i)) {
                ++itemCount;  // 增加 footer
            }
            result += itemCount;
        }
        return result;
    }

    private void buildPositions() {
        int sectionCount = getSectionCount();
        int flatPosition = 0;
        for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {
            // add header mark
            recordPosition(flatPosition, true, false, sectionIndex, 0);
            flatPosition++; // skip past header
            // add rows
            for (int itemIndex = 0; itemIndex < getItemCountInSection(sectionIndex); itemIndex++) {
                // add row mark
                recordPosition(flatPosition, false, false, sectionIndex, itemIndex);
                flatPosition++;
            }
            // if appropriate, add footer mark
            if (hasFooter(sectionIndex)) {
                // Headers and footers record 0 as their index in section, so getItemIndex cannot
                // tell them from a first item; check isHeader and isFooter first.
                recordPosition(flatPosition, false, true, sectionIndex, 0);
                flatPosition++;
            }
        }
    }

    private void allocateArrays(int itemCount) {
        this.sectionIndexes = new int[itemCount];
        this.itemIndexes = new int[itemCount];
        this.isHeaderFlags = new boolean[itemCount];
        this.isFooterFlags = new boolean[itemCount];
    }

    private void recordPosition(int index, boolean isHeader, boolean footer, int section, int
            indexInSection) {
        isHeaderFlags[index] = isHeader;
        isFooterFlags[index] = footer;
        sectionIndexes[index] = section;
        itemIndexes[index] = indexInSection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return isHeaderType(viewType) ? createHeaderViewHolder(parent, viewType) :
                isFooterType(viewType) ? createFooterViewHolder(parent, viewType) :
                        createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int sectionIndex = sectionIndexes[position];
        int itemIndex = itemIndexes[position];
        if (isHeader(position)) {
            bindHeaderViewHolder((H) holder, sectionIndex);
        } else if (isFooter(position)) {
            bindFooterViewHolder((F) holder, sectionIndex);
        } else {
            bindItemViewHolder((VH) holder, sectionIndex, itemIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rebuilds lazily when no mapping exists yet; position must stay below getItemCount(),
        // since the arrays have exactly that length.
        if (sectionIndexes == null) {
            rebuild();
        }

        int sectionIndex = sectionIndexes[position];
        int itemIndex = itemIndexes[position];
        return isHeader(position) ? getHeaderViewType(sectionIndex) :
                isFooter(position) ? getFooterViewType(sectionIndex) :
                        getContentViewType(sectionIndex, itemIndex);
    }

    protected int getHeaderViewType(int sectionIndex) {
        return TYPE_HEADER;
    }

    protected int getFooterViewType(int sectionIndex) {
        return TYPE_FOOTER;
    }

    protected int getContentViewType(int sectionIndex, int itemIndex) {
        return TYPE_ITEM;
    }

    public boolean isHeader(int position) {
        if (isHeaderFlags == null) {
            rebuild();
        }

        return isHeaderFlags[position];
    }

    public boolean isFooter(int position) {
        if (isFooterFlags == null) {
            rebuild();
        }

        return isFooterFlags[position];
    }

    protected boolean isHeaderType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    protected boolean isFooterType(int viewType) {
        return viewType == TYPE_FOOTER;
    }

    /**
     * Unlike isHeader and isFooter, this does not rebuild lazily, so a rebuild must already have
     * run.
     */
    public int getItemIndex(int position) {
        return itemIndexes[position];
    }

    class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            rebuild();
        }
    }
}
