/*
 * Shows a rotating ad banner on the service screen and sends banner taps to the view model. The
 * banner is set up and started with no images, then the ad request is fired and its LiveData
 * result supplies the images. The latest response is kept in adResponse so a tap's position can be
 * mapped back to the ad row that produced that image.
 */
package com.lorrirex.honda.ui.service;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.databinding.FragmentServiceBinding;
import com.lorrirex.honda.model.response.service.AdResponse;
import com.lorrirex.honda.ui.service.viewmodel.ServiceViewModel;
import com.lorrirex.honda.utils.GlideImageLoader;

import java.util.ArrayList;

public class ServiceFragment extends BaseFragment<ServiceViewModel, FragmentServiceBinding> {

    /**
     * Latest ad response. It is also set to null when the LiveData delivers null, which makes
     * later taps do nothing.
     */
    AdResponse adResponse;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBanner();
        loadAds();
        observeAds();
    }

    // 加载轮播广告
    private void loadAds() {
        viewModel.loadAd();
    }

    /**
     * Starts the banner before any images exist; the ad observer later supplies the images and
     * restarts it.
     */
    private void initBanner() {
        binding.banner.setDelayTime(5000);
        binding.banner.setImageLoader(new GlideImageLoader.Builder().setScaleType(ImageView.ScaleType.FIT_XY).build())
                .setBannerStyle(1)
                .start();
    }

    private void observeAds() {
        viewModel.adData.observe(this, response -> {
            adResponse = response;
            if (response != null) {
                ArrayList<String> list = new ArrayList<>();
                // Image URLs are collected in row order, so banner position i matches
                // getRows().get(i) in the click handler.
                for (AdResponse.RowsBean rowsBean : response.getRows()) {
                    list.add(rowsBean.getAdInfoAddr());
                }

                // Sets the image loader again and restarts the banner with the new image list.
                binding.banner.setImages(list)
                        .setImageLoader(new GlideImageLoader.Builder().setScaleType(ImageView.ScaleType.FIT_XY).build())
                        .start();
            }
        });
        binding.banner.setOnBannerListener(position -> {
            // Taps are ignored until a non-empty response has arrived.
            if (!isFastClick() && adResponse != null && adResponse.getRows().size() > 0) {
                AdResponse.RowsBean rowsBean = adResponse.getRows().get(position);
                if (rowsBean != null) {
                    viewModel.openAdLink(rowsBean.getLink(), rowsBean.getAdInfoId());
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

}
