/*
 * Each static method sets up one screen's MultiTypeAdapter by registering a binder for every item
 * class that list can hold, plus binders for LoadingBean and LoadingEndBean, so those items can
 * appear in any of these lists. A method has to run before the adapter is given items, because
 * MultiTypeAdapter can only bind classes it has registered. Most binders are given the adapter
 * they are registered on. The news list is the one case where a single class maps to several
 * binders, and a ClassLinker picks one for each item from its image count.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galdelia.mypc.zhuawawa.base.adpterbinder.LoadingEndViewBinder;
import com.galdelia.mypc.zhuawawa.base.adpterbinder.LoadingViewBinder;
import com.galdelia.mypc.zhuawawa.base.bean.LoadingBean;
import com.galdelia.mypc.zhuawawa.base.bean.LoadingEndBean;
import com.galdelia.mypc.zhuawawa.bean.other.DigNewsBean;
import com.galdelia.mypc.zhuawawa.bean.other.ImageBean;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.bean.treasure.HelpDigRecordBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryRecordBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.PrizeDetailBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.TreasureBean;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.AddressProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.CommonProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.DigNewsProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.DigProgressHeaderProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.DigRecordProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.ExchangeTreasureProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.Image2Provider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.Image3Provider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.ImageHintProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.ImageProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.LotteryInfoProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.ProductListProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.PureTextProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.TextFlagProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.TextProvider;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.VideoProvider;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class Register {

    /**
     * 资讯列表
     */
    public static void registerNewsArticleItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        // register(...).to(...) ties Newslist.DataBean.ListBean to all six binders at once, and
        // withClassLinker then picks which one draws each item. VideoProvider and CommonProvider
        // are built without the adapter, unlike the other four.
        multiTypeAdapter.register(Newslist.DataBean.ListBean.class)
                .to(
                        new PureTextProvider(multiTypeAdapter),
                        new ImageProvider(multiTypeAdapter),
                        new Image2Provider(multiTypeAdapter),
                        new Image3Provider(multiTypeAdapter),
                        new VideoProvider(),
                        new CommonProvider())
                .withClassLinker(new ClassLinker<Newslist.DataBean.ListBean>() {
                    // index runs for each item with its position, but only the item's fields
                    // decide the result.
                    @Override
                    public
                    @NonNull
                    Class<? extends ItemViewBinder<Newslist.DataBean.ListBean, ?>> index(int position, @NonNull Newslist.DataBean.ListBean listBean) {
                        // img_urls must be non-null here as well. Unlike News2Adapter.getViewType,
                        // no preference is read, so every item is routed by its images alone.
                        int imgSize = listBean.getImg_urls().size();
                        boolean isImage1 = !TextUtils.isEmpty(listBean.getCover_img());
                        // Order matters here. 2 urls map to Image2Provider, as TYPE_IMAGE2 in
                        // News2Adapter, and a cover counts only when img_urls is empty. For
                        // example, 0 urls with a cover gives ImageProvider, and 5 urls give
                        // Image3Provider.
                        if (imgSize == 0 && !isImage1) {
                            return PureTextProvider.class;
                        } else if (imgSize == 2) {
                            return Image2Provider.class;
                        } else if (imgSize == 1) {
                            return ImageProvider.class;
                        } else if (imgSize == 0 && isImage1) {
                            return ImageProvider.class;
                        } else if (imgSize >= 3) {
                            return Image3Provider.class;
                        } else {
                            return CommonProvider.class;
                        }
                    }
                });
        // Each method creates its own LoadingViewBinder and LoadingEndViewBinder instances, so no
        // binder object is shared between adapters.
        multiTypeAdapter.register(LoadingBean.class, new LoadingViewBinder());
        multiTypeAdapter.register(LoadingEndBean.class, new LoadingEndViewBinder());
    }

    /**
     * 挖娃娃娃列表
     */
    public static void registerProductListItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        // Each TreasureBean.DataBean.AwardBean is drawn by ProductListProvider, which receives the
        // adapter.
        multiTypeAdapter.register(TreasureBean.DataBean.AwardBean.class, new ProductListProvider(multiTypeAdapter));
        multiTypeAdapter.register(LoadingBean.class, new LoadingViewBinder());
        multiTypeAdapter.register(LoadingEndBean.class, new LoadingEndViewBinder());
    }

    /**
     * 挖娃娃详情
     */
    public static void registerDigProductProgressItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        // This list mixes three item kinds: the PrizeDetailBean.DataBean item, String rows through
        // TextProvider, and HelpDigRecordBean.DataBean records.
        multiTypeAdapter.register(PrizeDetailBean.DataBean.class, new DigProgressHeaderProvider(multiTypeAdapter));
        // String maps to TextProvider here but to TextFlagProvider in registerDigNewsItem, so one
        // adapter should be passed to only one of these two methods.
        multiTypeAdapter.register(String.class, new TextProvider(multiTypeAdapter));
        multiTypeAdapter.register(HelpDigRecordBean.DataBean.class, new DigRecordProvider(multiTypeAdapter));
        multiTypeAdapter.register(LoadingBean.class, new LoadingViewBinder());
        multiTypeAdapter.register(LoadingEndBean.class, new LoadingEndViewBinder());
    }

    /**
     * 挖娃娃游戏攻略
     */
    public static void registerDigNewsItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        // Plain String items in this list go to TextFlagProvider, alongside ImageBean and
        // DigNewsBean items.
        multiTypeAdapter.register(String.class, new TextFlagProvider(multiTypeAdapter));
        multiTypeAdapter.register(ImageBean.class, new ImageHintProvider(multiTypeAdapter));
        multiTypeAdapter.register(DigNewsBean.class, new DigNewsProvider(multiTypeAdapter));
        multiTypeAdapter.register(LoadingBean.class, new LoadingViewBinder());
        multiTypeAdapter.register(LoadingEndBean.class, new LoadingEndViewBinder());
    }

    /**
     * 仓库列表
     */
    public static void registerTreasureListItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        // ExChangeRecord2Bean.DataBean.ListBean items have just one binder, with no linker.
        multiTypeAdapter.register(ExChangeRecord2Bean.DataBean.ListBean.class, new ExchangeTreasureProvider(multiTypeAdapter));
        multiTypeAdapter.register(LoadingBean.class, new LoadingViewBinder());
        multiTypeAdapter.register(LoadingEndBean.class, new LoadingEndViewBinder());
    }

    /**
     * 地址列表
     */
    public static void registerAddressListItem(@NonNull MultiTypeAdapter multiTypeAdapter,int type) {
        // type is passed through to AddressProvider unchanged; this method does not read it.
        multiTypeAdapter.register(AddressListBean.DataBean.class, new AddressProvider(multiTypeAdapter,type));
        multiTypeAdapter.register(LoadingBean.class, new LoadingViewBinder());
        multiTypeAdapter.register(LoadingEndBean.class, new LoadingEndViewBinder());
    }

    /**
     * 夺宝列表
     */
    public static void registerLotteryListItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        // Each LotteryRecordBean.DataBean is drawn by LotteryInfoProvider, which receives the
        // adapter.
        multiTypeAdapter.register(LotteryRecordBean.DataBean.class, new LotteryInfoProvider(multiTypeAdapter));
        multiTypeAdapter.register(LoadingBean.class, new LoadingViewBinder());
        multiTypeAdapter.register(LoadingEndBean.class, new LoadingEndViewBinder());
    }
}
