/*
 * Flattens a list of DataTree groups into RecyclerView rows, where each group is one row followed,
 * when expanded, by one row per child. groupItemStatus holds one expanded flag per group and is
 * the shared state from which getItemCount and getItemStatusByPosition rebuild the row layout on
 * every call, so the flags and dataTrees must stay the same length. Clicking a group row collapses
 * the previously expanded group, expands the clicked one and notifies the matching row ranges;
 * clicking the expanded group again collapses it. Subclasses supply the view holders, the binding
 * and the click reactions through the abstract methods.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明2级列表（点击展示下一级item）adapter
 * 泛型为组item和子item的ViewHolder
 * 主要用法：子类填充此类，并实现未实现的方法
 *
 */

public abstract class SecondaryListAdapter<GVH,SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Boolean> groupItemStatus=new ArrayList<>();//组item信息是否被点击状态集合  true 展示  falses 不展示
    private List<DataTree> dataTrees=new ArrayList<>();  //组item数据集合，其中包含了子item的数据集合
    /**
     * -1 means no group is expanded; setting new non-empty data puts it back to 0 through
     * setGroupDefaultIChecked.
     */
    private int lastCheckedGroupIndex=0; //最近一个被点击的item的index
    private int lastCheckedGroupSize=0;//最近一个被（点击状态）的组item内部有size个子item
    private int lastAdapterPosition=0;//最近一个被点击状态组item 的下一个item的刷新位置  也就是子itemde 起始刷新位置


    public int getLastCheckedGroupIndex() {
        return lastCheckedGroupIndex;
    }

    /**
     * Accepts a raw list whose elements must be DataTree instances, since each read casts them;
     * every group starts collapsed and then the first group is expanded.
     */
    public void notifyNewData(List dataTrees){
        this.setDataTrees(dataTrees);
    }

    private final void setDataTrees(List dataTrees) {
        this.dataTrees = dataTrees;
        // Flags are rebuilt before notifying so getItemCount sees one collapsed flag per new
        // group; an empty list gives zero rows and skips the default expansion.
        initGroupItemStatus(groupItemStatus);
        notifyDataSetChanged();
        if(this.dataTrees.size()>0){
            setGroupDefaultIChecked(0);
        }
    }

    private void initGroupItemStatus(List<Boolean> groupItemStatus) {
        groupItemStatus.clear();
        for (int i = 0; i <dataTrees.size() ; i++) {
            groupItemStatus.add(false);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 builds a group holder and 1 a child holder, matching ItemStatus; any other
        // type yields null.
        return viewType==ItemStatus.VIEW_TYPE_GROUPITEM?
                groupItemViewHolder(parent):
                viewType==ItemStatus.VIEW_TYPE_SUBITEM?subItemViewHolder(parent):null;
    }

    public  abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);
    public  abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);
    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder,int groupItemIndex );//子类需要 实现的GroupItem 绑定数据的更新接口
    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder,int itgroupItemIndex,int subItemIndex); //子类需要实现的 SubItem 数据更新接口
    public abstract void onGroupItemClick(Boolean checkedStatus, GVH holder, int position);//子类需要实现的被点击时候需要执行的操作
    public abstract void onSubItemClick(SVH hodler, int itgroupItemIndex, int subItemIndex);//子类需要实现的被点击时候需要执行的操作
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The position is decoded again on every bind, so the group and child indices follow the
        // current expanded flags.
        final   ItemStatus itemStatus=getItemStatusByPosition(position);
        final  DataTree dt=dataTrees.get(itemStatus.getGroupItemIndex());
        if (itemStatus.getViewType()==itemStatus.VIEW_TYPE_GROUPITEM){
            onGroupItemBindViewHolder(holder, itemStatus.getGroupItemIndex());  //调用子类的GroupItem 的 viewholder 生成和 数据更新
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   int currentItemIndex= itemStatus.getGroupItemIndex();
                   // A click on a group other than the expanded one moves the expansion to it; a
                   // click on the expanded group collapses it.
                   if(lastCheckedGroupIndex!=currentItemIndex){
                       onGroupItemClick(true,(GVH)holder,currentItemIndex);   //完成子类的 当被点击的时候执行的一些变色操作
                   // With at most one group expanded, that group's adapter position equals its
                   // group index, so lastCheckedGroupIndex+1 is its first child row.
                   if(lastCheckedGroupIndex!=-1){
                   //去除之前状态为true（展开状态）的组item的状态值
                   groupItemStatus.set(lastCheckedGroupIndex,false);
                   //移除之前的展开的子item
                   notifyItemRangeRemoved(lastCheckedGroupIndex+1,dataTrees.get(lastCheckedGroupIndex).getSubItems().size());
                   }

                   //查询现在被点击的groupindex 刷新位置，并加入到现在的集合中 并将此itemstatus值设为true
                           onGroupItemClick(false,(GVH)holder,currentItemIndex);   //完成子类的 当被点击的时候执行的一些变色操作
                           // The flag must already be true when RecyclerView next asks
                           // getItemCount, or the counted rows would not match the inserted range.
                           groupItemStatus.set(currentItemIndex,true);
                           lastCheckedGroupIndex=currentItemIndex;
                   //将新的被点击的groupitem保存到last
                           lastAdapterPosition=holder.getAdapterPosition()+1;
                           lastCheckedGroupSize=dt.getSubItems().size();
                   //展开子item
                   notifyItemRangeInserted(lastAdapterPosition,lastCheckedGroupSize);


                   }else{
                       onGroupItemClick(true,(GVH)holder,currentItemIndex);   //完成子类的 当被点击的时候执行的一些变色操作
                       //更改这个点击的组item的状态为false
                       groupItemStatus.set(currentItemIndex,false);
                       //收起子item
                       notifyItemRangeRemoved(holder.getAdapterPosition()+1,dt.getSubItems().size());
                       // -1 marks that no group is expanded, so the next group click skips the
                       // removal step.
                       lastCheckedGroupIndex=-1;
                   }

               }
           });
        }


       else if (itemStatus.getViewType()==itemStatus.VIEW_TYPE_SUBITEM){
            // Child rows pass both the group index and the child's index inside that group.
            onSubItemBindViewHolder(holder, itemStatus.getGroupItemIndex(),itemStatus.getSubItemIndex());  //调用子类viewholder 的sub item 的viewholder 的生成 更新
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubItemClick((SVH)holder,itemStatus.getGroupItemIndex(),itemStatus.getSubItemIndex());//item点击的时候的操作 执行
                }
            });
        }



    }
//初始化时（1） 设定默认加载状态
    private void setGroupDefaultIChecked(int pos) {
        groupItemStatus.set(pos,true);//将默认的组item状态值 变为true
        // Recording the default group as the last checked one makes the first click on another
        // group collapse it first.
        lastCheckedGroupIndex=pos;
        notifyItemRangeInserted(pos,dataTrees.get(pos).getSubItems().size());//展开指定item
    }

    @Override
    public final int getItemCount() {
        // Each expanded group counts itself plus its children, and each collapsed group counts one
        // row; e.g. group A expanded with 3 children and group B collapsed give 4 + 1 = 5 rows.
        int tempposition=0;
        // Empty flags mean no data has been set or the list was empty, so no rows are reported.
        if(groupItemStatus.size()==0){
            return  0 ;
        }
        for (int i = 0; i < dataTrees.size(); i++) {
            if(groupItemStatus.get(i)){
                tempposition=tempposition+dataTrees.get(i).getSubItems().size()+1;
            }else{
                tempposition=tempposition+1;
            }

        }
        return tempposition;
    }

    @Override
    public final int getItemViewType(int position) {
      // The view type is worked out from the expanded flags for every position rather than cached.
      ItemStatus  itemStatus=   getItemStatusByPosition(position);
        return itemStatus.getViewType();
    }




    /**
     * Walks the groups with temp holding the adapter position of group i's row: it matches a group
     * row when temp equals position, and otherwise skips the group plus its children if expanded.
     * Once temp passes position, the row lies among the previous group's children. Example: A
     * expanded with 3 children, then B; for position 2, group 0 moves temp to 4, which is past 2
     * at B, so the row is child 2 - (4 - 3) = 1 of group 0.
     */
    private   ItemStatus   getItemStatusByPosition(int position) {
        int temp=0;
        ItemStatus itemStatus=new ItemStatus();
        int i;
        //取出item状态  将某item对应的确定的展开信息，传入onbindviewhplder中 从而确定哪些数据更新，这个是关键
        for ( i = 0; i <groupItemStatus.size(); i++) {
            if (temp==position){
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_GROUPITEM);
                itemStatus.setGroupItemIndex(i);
                break;
            }else if(temp<=position){
               temp++;
                if(groupItemStatus.get(i)){
                    temp=temp+dataTrees.get(i).getSubItems().size();
                }
            }else{
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
                itemStatus.setGroupItemIndex(i-1);
                itemStatus.setSubItemIndex(position-(temp-dataTrees.get(i-1).getSubItems().size()));
                break;
            }
        }
        // The loop ran out without a match, so the position lies among the children of the last
        // group, which must be expanded; e.g. only A with 3 children and position 3 gives temp 4
        // and child 3 - (4 - 3) = 2.
        if(i>=groupItemStatus.size()){
            itemStatus.setGroupItemIndex(i-1);
            itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
            itemStatus.setSubItemIndex(position-(temp-dataTrees.get(i-1).getSubItems().size()));
        }
        return itemStatus;
    }



    /**
     * 每一个item的对应的可以完全确定的状态信息（列入某个item的正式item，还是子item，阐明当前状态）
     */
    private static class ItemStatus{
        public static final int VIEW_TYPE_GROUPITEM=0;//0 代表是组item
        public static final int VIEW_TYPE_SUBITEM =1;//1 代表其子item
        /**
         * Defaults to 0, the group type, until a setter changes it.
         */
        private  int viewType;
        private  int groupItemIndex=0;
        /**
         * Group rows keep -1 here; only child rows set a real index.
         */
        private  int subItemIndex=-1;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getGroupItemIndex() {
            return groupItemIndex;
        }

        public void setGroupItemIndex(int groupItemIndex) {
            this.groupItemIndex = groupItemIndex;
        }

        public int getSubItemIndex() {
            return subItemIndex;
        }

        public void setSubItemIndex(int subItemIndex) {
            this.subItemIndex = subItemIndex;
        }
    }
/**
 * 列表bean数据抽象，树状列表，其中包含组items和每个组items中对应的子items的集合
 * 保留子类可以更改键值k的能力
 */
   public final static class DataTree<K,V>{
        private K groupItem;
        /**
         * Must not be null, since the adapter reads its size for every count and position lookup.
         */
        private List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
