/*
 * Shows the nearby-search panel that shares one LocationViewModel with its sibling fragments,
 * keeps its title in step with the target held in that model, and turns taps into page changes.
 * The title is recomputed when the view is created and again each time the fragment becomes
 * visible, because the shared target can change while it is hidden. The close button and the nine
 * category views all write to pageLive. The category views also write targetAddress, which the
 * page reached through value 3 reads.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.FragmentSearchNearbyBinding;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;

public class SearchNearbyFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public BaseViewModel createViewModel() {
        return getLocationViewModel();
    }

    /**
     * The model is scoped to the parent fragment, so every child fragment of that parent gets the
     * same instance and sees the same target, car and page fields. This needs the fragment to be
     * attached under a parent fragment.
     */
    public LocationViewModel getLocationViewModel() {
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-reads the target, which another page may have changed
        // meanwhile.
        if (!hidden) {
            updateTitle();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateTitle();

        bindClickListeners();
    }

    /**
     * The title uses exact double equality against the car coordinates. It shows the fixed
     * car-position text only when the target was set to exactly carLat and carLng, and otherwise
     * shows the fixed prefix followed by targetName.
     */
    private void updateTitle() {
        double lat = ((LocationViewModel) viewModel).targetLat;
        double lng = ((LocationViewModel) viewModel).targetLng;
        if (lat == ((LocationViewModel) viewModel).carLat && lng == ((LocationViewModel) viewModel).carLng) {
            ((FragmentSearchNearbyBinding) binding).tvNearby.setText("周边生活-车辆位置");
        } else {
            ((FragmentSearchNearbyBinding) binding).tvNearby.setText("周边生活-" + ((LocationViewModel) viewModel).targetName);
        }
    }

    /**
     * The close button gets its own lambda. The nine category views share this fragment's onClick,
     * so each one needs its keyword in its tag.
     */
    private void bindClickListeners() {
        ((FragmentSearchNearbyBinding) binding).ivNearbyLocationClose.setOnClickListener(view -> {
            if (!isFastClick()) {
                // When the target is the car position itself, the target is reset to 0,0 before
                // switching to page 101, so the car position is not kept as the target after
                // closing.
                if (((LocationViewModel) viewModel).targetLat == ((LocationViewModel) viewModel).carLat
                        && ((LocationViewModel) viewModel).targetLng == ((LocationViewModel) viewModel).carLng) {
                    ((LocationViewModel) viewModel).targetLat = 0;
                    ((LocationViewModel) viewModel).targetLng = 0;
                }

                ((LocationViewModel) viewModel).pageLive.setValue(101);
            }
        });

        ((FragmentSearchNearbyBinding) binding).tvCharger.setOnClickListener(this);
        ((FragmentSearchNearbyBinding) binding).tvHotel.setOnClickListener(this);
        ((FragmentSearchNearbyBinding) binding).tvFood.setOnClickListener(this);
        ((FragmentSearchNearbyBinding) binding).tvScenic.setOnClickListener(this);
        ((FragmentSearchNearbyBinding) binding).tv4S.setOnClickListener(this);
        ((FragmentSearchNearbyBinding) binding).tvParkingLot.setOnClickListener(this);
        ((FragmentSearchNearbyBinding) binding).tvShopping.setOnClickListener(this);
        ((FragmentSearchNearbyBinding) binding).tvGovernment.setOnClickListener(this);
        ((FragmentSearchNearbyBinding) binding).tvHospital.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each category view's tag carries the search keyword; page 3 is requested only when
        // isFastClick() returns false.
        if (!isFastClick()) {
            ((LocationViewModel) viewModel).targetAddress = (String) view.getTag();
            ((LocationViewModel) viewModel).pageLive.setValue(3);
        }
    }

    /**
     * Inflated by BaseFragment, which also creates the binding cast throughout this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_nearby;
    }

}
