package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The carousel row at the top of the 推荐 channel (layout key 0), built in the app from carousel.php.
 */
public class BannerListBean implements MultiItemEntity {

    private List<BannerBean> bannerBeans;

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
