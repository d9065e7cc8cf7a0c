/*
 * Robolectric tests of the location tab: the map's centre, car marker and fence circle, the car
 * and my-location panels, walking and navigation, search and its history, chargers, favourites,
 * fences, the home address and the safe-arrival limit. setUp() gives each test a new cache, the
 * location permissions and a GPS fix at ME_LAT/ME_LNG; openTab() logs in, builds MainActivity and
 * records the tab, its view model and its map. Map markers, circles, polylines and listeners, and
 * private fields of the tab and its pages, are read through ReflectionHelpers. page() reads the
 * tab's current page number, which the tests wait on after each click; the numbers each test waits
 * for name the page it expects.
 */
package com.lorrirex.honda.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.SafeZoneApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.ActivityHomeAndCompanyBinding;
import com.lorrirex.honda.databinding.ActivitySafeArriveNoticeSettingBinding;
import com.lorrirex.honda.databinding.CollectBinding;
import com.lorrirex.honda.databinding.DestinationBinding;
import com.lorrirex.honda.databinding.FenceBinding;
import com.lorrirex.honda.databinding.FragmentCarLocationBinding;
import com.lorrirex.honda.databinding.FragmentChargerStationBinding;
import com.lorrirex.honda.databinding.FragmentMyLocationBinding;
import com.lorrirex.honda.databinding.FragmentSearchBinding;
import com.lorrirex.honda.databinding.FragmentSearchNearbyBinding;
import com.lorrirex.honda.databinding.FragmentWalkToCarBinding;
import com.lorrirex.honda.databinding.MainLocationFragmentBinding;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.bean.location.SafeArrivalBean;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.location.view.AddSchedulingActivity;
import com.lorrirex.honda.ui.location.view.HomeAndCompanyActivity;
import com.lorrirex.honda.ui.location.view.NavigationActivity;
import com.lorrirex.honda.ui.location.view.SafeArriveNoticeSettingActivity;
import com.lorrirex.honda.ui.location.view.SelectAddressActivity;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.ui.service.view.SafeArriveNoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The location tab, driven through MainActivity's tab 2 and its pages. */
public class LocationFragmentTest extends AppTest {
    private static final String PHONE = "13800000008";
    /**
     * The car bound to PHONE by login(true); moveCar() moves it through the backend's car status.
     */
    private static final String VIN = "LVHTEST0000000008";
    /** The phone's fix; the stand-in's nearest listed place is the Zhuankou charger, 1.7 km away. */
    private static final double ME_LAT = 30.47658, ME_LNG = 114.17839;
    /**
     * The address the tests expect for the ME_LAT/ME_LNG fix.
     */
    private static final String MY_ADDRESS = "湖北省武汉市蔡甸区武汉经济技术开发区体育中心路6号";
    /**
     * Set by openTab(), which every test calls before using these four fields.
     */
    private MainActivity activity;
    private LocationFragment tab;
    private LocationViewModel vm;
    private AMap map;
    /** Fences the tab has received (loads and saves). */
    private final int[] fences = {0};

    @Before
    public void setUp() {
        // A new cache per test, so login() finds no stored login and logs in again.
        AppCache.cacheBean = new CacheBean();
        // Granted before the tab starts, so none of its features are held back by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A GPS fix at ME_LAT/ME_LNG, stamped with the current time, set as the last known
        // location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(ME_LAT);
        fix.setLongitude(ME_LNG);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void openingTheTabCentresTheMapOnMyPosition() {
        openTab(false);
        // defaultLat stays 0 until the tab has taken the fix.
        Wait.until(() -> vm.defaultLat != 0);
        assertEquals(ME_LNG, vm.defaultLng, 1e-9);
        // The camera target is read from the map's private camera field.
        CameraPosition camera = ReflectionHelpers.getField(map, "camera");
        assertEquals(ME_LAT, camera.target.latitude, 1e-6);
        assertEquals(ME_LNG, camera.target.longitude, 1e-6);
        // Logged in without a car, so no marker is placed.
        assertEquals(0, objects("markers").size());
    }

    @Test
    public void aBoundCarGetsItsMarkerAndItsSwitchedOnFenceCircle() {
        login(true);
        // The fence is saved before the tab opens, with a 1000 m radius and switched on, so the
        // tab must draw it from the load.
        request(SafeZoneApi.addSafeZoneParams("家", "武汉", 30.59, 114.30, 1000, true));
        openTab(true);
        Wait.until(() -> objects("circles").size() == 1);
        // The only marker is the car's, at the position the backend reports for VIN.
        LatLng car = ReflectionHelpers.getField(objects("markers").get(0), "position");
        assertEquals(30.592849, car.latitude, 1e-9);
        assertEquals(114.305539, car.longitude, 1e-9);
        // The circle keeps the saved 1000 m radius unchanged.
        assertEquals(1000.0, (double) ReflectionHelpers.getField(objects("circles").get(0), "radius"), 0);
    }

    @Test
    public void theCarPanelShowsDistanceAndAddressAndSavesTheCarAsFavourite() {
        openTab(true);
        Wait.until(() -> vm.carLocated && vm.defaultLat != 0);
        click(this.<MainLocationFragmentBinding>binding("mainLocation").ivCarLocation);
        Wait.until(() -> page() == 1);
        FragmentCarLocationBinding car = binding("carLocation");
        Wait.until(() -> text(car.carAddressView).startsWith("距您"));
        // The regex wants 10.0 to 19.9 km, followed by an address in Wuhan, Hubei.
        assertTrue(text(car.carAddressView), text(car.carAddressView).matches("距您1\\d\\.\\dkm \\| 湖北省武汉市.+"));
        click(car.collectIcon);
        Wait.until(car.collectIcon::isSelected);
        assertEquals(activity.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNearbyCategoryOfTheCarPanelListsItsPlacesAroundTheCar() {
        openTab(true);
        Wait.until(() -> vm.carLocated && vm.defaultLat != 0);
        click(this.<MainLocationFragmentBinding>binding("mainLocation").ivCarLocation);
        Wait.until(() -> page() == 1);
        click(this.<FragmentCarLocationBinding>binding("carLocation").nearbyView);
        // From the car panel (page 1) the nearby button opens the categories (page 6); a category
        // then opens search (page 3) with its keyword filled in.
        Wait.until(() -> page() == 6);
        click(this.<FragmentSearchNearbyBinding>binding("searchNearby").tvHotel);
        Wait.until(() -> page() == 3);
        FragmentSearchBinding search = binding("search");
        assertEquals("酒店", text(search.ceSearch));
        // The row's address is filled in later than the row itself, so both are waited for.
        Wait.until(() -> rows(search.recyclerView).size() == 1 && rows(search.recyclerView).get(0).getAddress() != null);
        assertEquals("武汉香格里拉大酒店", rows(search.recyclerView).get(0).getAddress());
    }

    @Test
    public void myLocationPanelShowsTheAddressAndTogglesTheFavourite() {
        openTab(true);
        Wait.until(() -> vm.defaultLat != 0);
        int[] checks = {0};
        // Counts the favourite checks the panel makes, so the test waits until both have answered
        // before toggling.
        vm.addCollectLive.observeForever(reply -> checks[0]++);
        click(this.<MainLocationFragmentBinding>binding("mainLocation").ivMyLocation);
        Wait.until(() -> page() == 9);
        FragmentMyLocationBinding panel = binding("myLocation");
        // the panel checks its place against the favourites once per lookup of the address (two)
        Wait.until(() -> text(panel.tvMyAddress).equals(MY_ADDRESS) && checks[0] == 2);
        assertFalse(panel.ivCollect.isSelected());
        // The first tap saves the place, the second removes it again, and the toast tells of the
        // removal.
        click(panel.ivCollect);
        Wait.until(panel.ivCollect::isSelected);
        click(panel.ivCollect);
        Wait.until(() -> !panel.ivCollect.isSelected());
        assertEquals(activity.getString(R.string.collect_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walkingToANearCarShowsTheRouteAndStartsWalkingNavigation() {
        login(true);
        // Moved before the tab opens, so the car is located about 1.9 km from the fix and close
        // enough to walk to.
        moveCar(30.488000, 114.164000);
        openTab(true);
        Wait.until(() -> vm.carLocated && vm.defaultLat != 0);
        click(this.<MainLocationFragmentBinding>binding("mainLocation").ivCarLocation);
        Wait.until(() -> page() == 1);
        click(this.<FragmentCarLocationBinding>binding("carLocation").walkToCarIcon);
        Wait.until(() -> page() == 11);
        FragmentWalkToCarBinding walk = binding("walkToCar");
        Wait.until(() -> text(walk.tvWalkInfo).length() > 0);
        // The regex wants 20 to 29 minutes and exactly 1.9 km; the route is drawn as a single
        // polyline.
        assertTrue(text(walk.tvWalkInfo), text(walk.tvWalkInfo).matches("2\\d分钟 1\\.9km"));
        assertEquals(1, objects("polylines").size());
        Wait.until(() -> text(walk.myLocation).equals(MY_ADDRESS));

        click(walk.tvNav);
        // Read without polling because click() has already idled the looper past the start.
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), nav.getComponent().getClassName());
        // The destination latitude is the one given to moveCar.
        assertEquals(30.488, nav.getDoubleExtra("lat", 0), 1e-9);
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, nav).setup().get();
        AMapNavi navi = AMapNavi.getInstance(navigation);
        // navigating is a private field of the navigation object, set once it starts routing.
        Wait.until(() -> ReflectionHelpers.<Boolean>getField(navi, "navigating"));
        // The back key both finishes the screen and destroys the navigation object.
        navigation.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(navigation.isFinishing());
        assertTrue(ReflectionHelpers.<Boolean>getField(navi, "destroyed"));
    }

    @Test
    public void searchingByKeywordOpensTheChosenPlaceAndMapGesturesOpenTheirs() {
        openTab(false);
        Wait.until(() -> vm.defaultLat != 0);
        click(this.<MainLocationFragmentBinding>binding("mainLocation").tvSearch);
        Wait.until(() -> page() == 3);
        FragmentSearchBinding search = binding("search");
        search.ceSearch.setText("火车站");
        // The keyword search returns two rows; rows are waited on until their address is filled.
        Wait.until(() -> rows(search.recyclerView).size() == 2 && rows(search.recyclerView).get(0).getAddress() != null);
        assertEquals("武汉站", rows(search.recyclerView).get(0).getAddress());
        // Opens the second result, which the destination panel then shows.
        tapRow(search.recyclerView, 1);
        Wait.until(() -> page() == 7);
        assertEquals("汉口站", vm.destinationLive.getValue().getSearchModel().getAddress());
        // Returns to page 0, so each of the following map actions starts from the main page.
        back();

        // a tap on a map label (POI) and a long press each open the destination panel
        ReflectionHelpers.<AMap.OnPOIClickListener>getField(map, "poiClickListener")
                .onPOIClick(new Poi("黄鹤楼", new LatLng(30.54422, 114.30217), "B001B0IZ4K"));
        Wait.until(() -> page() == 7);
        assertEquals("黄鹤楼", vm.destinationLive.getValue().getSearchModel().getAddress());
        back();
        longPress(30.5365, 114.3644);
        Wait.until(() -> page() == 7);
        assertEquals("武汉大学", vm.destinationLive.getValue().getSearchModel().getAddress());
        // The long-pressed coordinates are carried into the destination unchanged.
        assertEquals(30.5365, vm.destinationLive.getValue().getSearchModel().getLat(), 1e-9);
    }

    @Test
    public void aPoiWithoutDetailsAndTheCarMarkerOnTheChargerPageOpenNothing() {
        openTab(true);
        Wait.until(() -> vm.defaultLat != 0 && vm.carLocated);
        // the stand-in finds no details for an unknown id
        ReflectionHelpers.<AMap.OnPOIClickListener>getField(map, "poiClickListener")
                .onPOIClick(new Poi("无名", new LatLng(30.5, 114.3), "NO_SUCH_ID"));
        // Gives any reply time to arrive before checking that the page did not change.
        idle(300);
        assertEquals(0, page());
        // on the charger page only charger markers open a destination, not the car
        click(this.<MainLocationFragmentBinding>binding("mainLocation").ivChargerLocation);
        Wait.until(() -> page() == 4);
        // The car marker is read from the tab's private map controller.
        Marker car = ReflectionHelpers.getField(ReflectionHelpers.getField(tab, "mapControl"), "carMarker");
        ReflectionHelpers.<AMap.OnMarkerClickListener>getField(map, "markerClickListener").onMarkerClick(car);
        idle(300);
        assertEquals(4, page());
    }

    @Test
    public void destinationPanelShowsDistanceAddsToTripAndOffersSafeArrival() {
        openTab(true);
        Wait.until(() -> vm.defaultLat != 0 && vm.carLocated);
        // The long press is at the place the panel names, so the name, distance and address all
        // come from that point.
        longPress(30.5443, 114.3022);
        Wait.until(() -> page() == 7);
        DestinationBinding panel = binding("destination");
        assertEquals("黄鹤楼", text(panel.tvDestinationLocation));
        assertEquals("距您14.0km | 湖北省武汉市武昌区蛇山西山坡特1号", text(panel.tvDestinationAddress));

        click(panel.tvAddToTrip);
        // Read at once because click() has already idled past the start.
        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddSchedulingActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("黄鹤楼", trip.getStringExtra("address"));
        // The intent carries the place's name and an update flag set to true.
        assertTrue(trip.getBooleanExtra("update", false));
        // Returning any result for the trip intent under code 262 turns the button to its added
        // state.
        shadowOf(activity).receiveResult(trip, 262, new Intent());
        assertEquals("已加入行程", text(panel.tvAddToTrip));

        click(panel.tvSafeArriveNotice);
        // Polls for the settings screen instead of reading the queue at once.
        Intent safe = waitForStarted();
        assertEquals(SafeArriveNoticeSettingActivity.class.getName(), safe.getComponent().getClassName());
        SafeArrivalBean bean = (SafeArrivalBean) safe.getSerializableExtra("SafeArrivalBean");
        assertEquals("黄鹤楼", bean.getSafeAddrName());
        // The latitude travels as a String, in the form the long press gave it.
        assertEquals("30.5443", bean.getLat());

        // navigation hands over to a map app on the phone, when there is one
        click(panel.ivNav);
        // With no map app installed the button only toasts.
        assertEquals(activity.getString(R.string.no_nav_app_in_device), ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing that package makes the button show a choice dialog instead of the toast.
        shadowOf(activity.getPackageManager()).installPackage(amap);
        click(panel.ivNav);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_nav).performClick();
        String route = shadowOf(activity).getNextStartedActivity().getDataString();
        // The dialog's option starts a route URI to the place, with the coordinates and name as
        // its d-parameters.
        assertTrue(route, route.startsWith("androidamap://route?") && route.contains("dlat=30.5443&dlon=114.3022&dname=黄鹤楼"));
    }

    @Test
    public void chargersWithin30KmAreListedWithMarkersAndOpenAsDestination() {
        openTab(false);
        Wait.until(() -> vm.defaultLat != 0);
        click(this.<MainLocationFragmentBinding>binding("mainLocation").ivChargerLocation);
        Wait.until(() -> page() == 4);
        FragmentChargerStationBinding chargers = binding("chargerStation");
        // Three chargers, each listed and marked; logged in without a car, so every marker is a
        // charger's.
        Wait.until(() -> rows(chargers.chargerRecyclerView).size() == 3);
        // The nearest charger comes first in the list.
        assertEquals("国家电网充电桩(沌口体育中心站)", rows(chargers.chargerRecyclerView).get(0).getAddress());
        assertEquals(3, objects("markers").size());
        tapRow(chargers.chargerRecyclerView, 0);
        Wait.until(() -> page() == 7);
        // A charger opens the destination panel with type 4.
        assertEquals(4, vm.destinationLive.getValue().getType());
        click(this.<DestinationBinding>binding("destination").ivDestinationLocationClose);
        // Closing the destination panel goes back to the charger page, not to the main page.
        Wait.until(() -> page() == 4);
        click(chargers.closeIcon);
        Wait.until(() -> page() == 0);
        // Leaving the charger page removes its markers.
        assertEquals(0, objects("markers").size());
    }

    @Test
    public void aSavedFavouriteIsListedAndDeletingRemovesIt() {
        openTab(true);
        Wait.until(() -> vm.defaultLat != 0 && vm.carLocated);
        longPress(30.5443, 114.3022);
        Wait.until(() -> page() == 7);
        DestinationBinding panel = binding("destination");
        // the panel first asks whether the place is a favourite already; its answer must not land after the save
        Wait.until(() -> vm.addCollectLive.getValue() != null);
        click(panel.ivCollect);
        Wait.until(panel.ivCollect::isSelected);
        click(panel.ivDestinationLocationClose);
        Wait.until(() -> page() == 0);

        click(this.<MainLocationFragmentBinding>binding("mainLocation").tvFavor);
        Wait.until(() -> page() == 10);
        CollectBinding favourites = binding("collect");
        // The list holds one row, the place saved above.
        Wait.until(() -> favourites.recyclerView.getChildCount() == 1);
        View row = favourites.recyclerView.getChildAt(0);
        assertEquals("黄鹤楼", text(row.findViewById(R.id.tv_name)));
        row.findViewById(R.id.btn_delete).performClick();
        // After the delete the adapter still reports one item, but its view has no name field: the
        // place row is gone and another row stands in the list.
        Wait.until(() -> favourites.recyclerView.getAdapter().getItemCount() == 1
                && favourites.recyclerView.getChildAt(0).findViewById(R.id.tv_name) == null);
        assertEquals(activity.getString(R.string.collect_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFenceIsAddedThenUpdatedWithTheChosenRadius() {
        openTab(true);
        // The car's fence has not been set yet, so its switch starts off.
        openFence();
        FenceBinding fence = binding("fence");
        assertFalse(fence.swFence.isSelected());
        saveFence(fence);
        // The first save creates a fence with the 300 m default; its id is kept to show the second
        // save updates the same fence.
        int id = vm.fenceResponse.getRows().getSafeAddrId();
        assertEquals(300, vm.fenceResponse.getRows().getRadius());

        openFence();
        // The reopened page shows the switch on, from the fence saved above.
        assertTrue(fence.swFence.isSelected());
        // One step up from 300 m gives 500 m, shown as 0.5 km.
        click(fence.ivIncrease);
        assertEquals("0.5公里", text(fence.radius));
        saveFence(fence);
        assertEquals(500, vm.fenceResponse.getRows().getRadius());
        assertEquals(id, vm.fenceResponse.getRows().getSafeAddrId());
        // The main page redraws its circle with the new radius.
        assertEquals(500.0, (double) ReflectionHelpers.getField(objects("circles").get(0), "radius"), 0);
    }

    @Test
    public void steppingTheRadiusOfANewFenceCentresItOnTheCar() {
        openTab(true);
        openFence();
        FenceBinding fence = binding("fence");
        // Switching the fence on and stepping its radius draws the circle before any save.
        click(fence.swFence);
        click(fence.ivIncrease);
        LatLng centre = ReflectionHelpers.getField(objects("circles").get(0), "center");
        // A new fence with no saved centre is placed on the car.
        assertEquals(vm.carLat, centre.latitude, 1e-9);
        assertEquals(vm.carLng, centre.longitude, 1e-9);
    }

    @Test
    public void homeAddressIsPickedShownWithItsTravelTimeAndDeleted() {
        openTab(true);
        MainLocationFragmentBinding main = binding("mainLocation");
        Wait.until(() -> vm.defaultLat != 0);
        assertEquals(activity.getString(R.string.not_setting), text(main.tvSetHomeAddress));
        click(main.viewHome);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is opened for type 1; the personal-centre entry below uses the same type for
        // the home address.
        assertEquals(1, pick.getIntExtra("type", 0));

        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        // The picker's list is reached through its private binding field.
        RecyclerView list = ReflectionHelpers.getField(ReflectionHelpers.getField(picker, "binding"), "recyclerView");
        // a search that fails offline (a blank keyword fails as that one does) tells so
        ConnectivityManager net = picker.getSystemService(ConnectivityManager.class);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network the search fails and the picker shows its offline toast; the
        // network is then restored for the real search.
        shadowOf(net).setActiveNetworkInfo(null);
        ((TextView) picker.findViewById(R.id.ce_search)).setText(" ");
        Wait.until(() -> "咦，断网了，检查下网络吧".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(net).setActiveNetworkInfo(online);
        ((TextView) picker.findViewById(R.id.ce_search)).setText("武汉站");
        // The second row is the station; both rows are waited on before it is tapped.
        Wait.until(() -> rows(list).size() == 2 && "武汉站".equals(rows(list).get(1).getAddress()));
        tapRow(list, 1);
        Wait.until(picker::isFinishing);
        // Once the picker closes, the home entry on the main page shows a travel time in minutes
        // instead of the not-set text.
        Wait.until(() -> text(main.tvSetHomeAddress).endsWith("分钟"));
        assertEquals("55分钟", text(main.tvSetHomeAddress));

        // the personal centre's home entry shows it and deletes it
        Intent edit = new Intent(activity, HomeAndCompanyActivity.class).putExtra("type", 1);
        HomeAndCompanyActivity entry = Robolectric.buildActivity(HomeAndCompanyActivity.class, edit).setup().get();
        ActivityHomeAndCompanyBinding home = ReflectionHelpers.getField(entry, "binding");
        Wait.until(() -> text(home.tvName).equals("武汉站"));
        assertEquals("湖北省武汉市白云路", text(home.tvAddress));
        click(home.tvDeleteAddress);
        Wait.until(entry::isFinishing);
        // The delete in the entry screen also resets the main page's home entry.
        assertEquals(activity.getString(R.string.not_setting), text(main.tvSetHomeAddress));
    }

    @Test
    public void rulesOfTheTab() {
        openTab(true);
        MainLocationFragmentBinding main = binding("mainLocation");
        // the fence radius stays within 300 m and 5 km
        openFence();
        FenceBinding fence = binding("fence");
        click(fence.swFence);
        // Stepping down from 300 m is refused with the lower-limit toast.
        click(fence.ivDecrease);
        assertEquals(activity.getString(R.string.lower_limit_fence), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            click(fence.ivIncrease);
        }
        // Five steps up from 300 m end at 5 km, and the latest toast is the upper-limit one.
        assertEquals("5公里", text(fence.radius));
        assertEquals(activity.getString(R.string.upper_limit_fence), ShadowToast.getTextOfLatestToast());
        click(fence.btnCancel);
        // Cancelling returns to the main page without saving.
        Wait.until(() -> page() == 0 && vm.defaultLat != 0);

        // a car 17 km away is too far to walk to
        click(main.ivCarLocation);
        Wait.until(() -> page() == 1);
        click(this.<FragmentCarLocationBinding>binding("carLocation").walkToCarIcon);
        // The car 17 km from the fix is refused with a toast and the car panel stays open.
        assertEquals(activity.getString(R.string.can_not_route_cause_far), ShadowToast.getTextOfLatestToast());
        assertEquals(1, page());
        back();

        // the search history keeps the 10 newest entries, newest first
        click(main.tvSearch);
        Wait.until(() -> page() == 3);
        FragmentSearchBinding search = binding("search");
        for (int i = 1; i <= 11; i++) {
            search.ceSearch.setText("地点" + i);
            // Enter submits the text as a search, which also adds it to the history.
            search.ceSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            // A short idle lets each submission be handled before the next one.
            idle(5);
        }
        search.ceSearch.setText("地点1");
        search.ceSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // An empty box shows the history again.
        search.ceSearch.setText("");
        Wait.until(() -> rows(search.recyclerView).size() == 11 && rows(search.recyclerView).get(0).getSearchName() != null);
        List<String> names = new ArrayList<>();
        for (LocationSearchModel row : rows(search.recyclerView).subList(0, 10)) {
            names.add(row.getSearchName());
        }
        // After 地点1 to 地点11 and then 地点1 again, 地点1 moves to the top instead of being listed
        // twice, and the oldest one left, 地点2, falls out of the ten.
        assertEquals(List.of("地点1", "地点11", "地点10", "地点9", "地点8", "地点7", "地点6", "地点5", "地点4", "地点3"), names);
        back();

        // at most 5 safe-arrival notices: each place is set up through the settings screen
        double[][] places = {{30.6071, 114.4242}, {30.6184, 114.2554}, {30.5363, 114.3644}, {30.5798, 114.2917},
                {30.5056, 114.3983}, {30.5580, 114.2164}};
        for (int i = 0; i < places.length; i++) {
            longPress(places[i][0], places[i][1]);
            Wait.until(() -> page() == 7);
            click(this.<DestinationBinding>binding("destination").tvSafeArriveNotice);
            Intent next = waitForStarted();
            // The sixth place is over the limit: a toast and the notice list screen instead of the
            // settings screen.
            if (i == 5) {
                assertEquals(activity.getString(R.string.more_than_5_del_1_to_add), ShadowToast.getTextOfLatestToast());
                assertEquals(SafeArriveNoticeActivity.class.getName(), next.getComponent().getClassName());
                break;
            }
            // Each settings screen is driven through its controller so it can be torn down below.
            ActivityController<SafeArriveNoticeSettingActivity> setting = Robolectric.buildActivity(SafeArriveNoticeSettingActivity.class, next).setup();
            ActivitySafeArriveNoticeSettingBinding form = ReflectionHelpers.getField(setting.get(), "binding");
            click(form.ivOwnerCheck);
            // The title bar's right-hand area saves the notice; it is reached by reflection.
            click(ReflectionHelpers.<View>getField(form.titleBar, "rightClickArea"));
            Wait.until(setting.get()::isFinishing);
            // Torn down before the next place, so the settings screens do not pile up.
            setting.pause().stop().destroy();
            click(this.<DestinationBinding>binding("destination").ivDestinationLocationClose);
            Wait.until(() -> page() == 0);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in through the app's request path (once per test); the reply becomes the session. */
    private void login(boolean boundCar) {
        // A stored login means this test has logged in already.
        if (AppCache.cacheBean.loginResponse != null) {
            return;
        }
        stub.addUser(PHONE, "abc123");
        if (boundCar) {
            // Binding VIN and setting its verify status to 1 gives the account a car.
            stub.bindCar(PHONE, VIN);
            stub.setVerifyStatus(PHONE, 1);
        }
        // Uses AppTest's logIn with the same phone and password just registered.
        logIn(PHONE, "abc123");
    }

    private void request(Map<String, Object> params) {
        boolean[] done = {false};
        // Sends the params through the app's normal request path and waits until the reply reaches
        // onSuccess.
        new BaseViewModel().request(params, new NoToastObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                done[0] = true;
            }
        });
        Wait.until(() -> done[0]);
    }

    private void moveCar(double lat, double lng) {
        // The coordinates go to the backend as Strings under latitude and longitude.
        stub.pushCarStatus(VIN, Map.of("latitude", String.valueOf(lat), "longitude", String.valueOf(lng)));
    }

    private void openTab(boolean boundCar) {
        login(boundCar);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches MainActivity to tab 2, and the short idle lets the switch run before the
        // fragment is looked up.
        MainActivity.requestPageChange(2);
        idle(100);
        tab = (LocationFragment) activity.getSupportFragmentManager().findFragmentByTag("location");
        vm = tab.getLocationViewModel();
        // The map comes from the tab's child map fragment.
        map = ((TextureSupportMapFragment) tab.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        // Registered once per tab; it counts every fence delivery from here on.
        vm.fenceLive.observeForever(fence -> fences[0]++);
        Wait.until(() -> page() == 0);
    }

    /** Opens the fence page once the located car's fence has come, and waits for the page's own load. */
    private void openFence() {
        // Precondition: the car is located and its fence has been delivered at least once, so the
        // page has a fence to show.
        Wait.until(() -> vm.carLocated && fences[0] > 0);
        int before = fences[0];
        click(this.<MainLocationFragmentBinding>binding("mainLocation").tvFence);
        // If the count was 1 before the click, it waits for 2.
        Wait.until(() -> page() == 12 && fences[0] == before + 1);
    }

    /** Saves; the reply closes the page and the main page loads the fence again. */
    private void saveFence(FenceBinding fence) {
        int before = fences[0];
        click(fence.btnSave);
        // If the count was 2 before the click, it waits for 4.
        Wait.until(() -> page() == 0 && fences[0] == before + 2);
    }

    private int page() {
        // Reads the tab's private currentPage field.
        return ReflectionHelpers.getField(tab, "currentPage");
    }

    /** Back to the previous page, as each panel's close button does. */
    private void back() {
        // Posts 101 to the page LiveData, then idles so the page switch is handled before the next
        // check.
        vm.pageLive.setValue(101);
        idle(300);
    }

    @SuppressWarnings("unchecked")
    private <B> B binding(String tag) {
        // The page fragment is found by tag and its private binding field is cast to whatever type
        // the caller names with an explicit type argument.
        return (B) ReflectionHelpers.getField(tab.getChildFragmentManager().findFragmentByTag(tag), "binding");
    }

    private List<Object> objects(String field) {
        // Returns the map's list field of that name (markers, circles or polylines).
        return ReflectionHelpers.getField(map, field);
    }

    private void longPress(double lat, double lng) {
        // Calls the map's long-click listener directly with the point.
        ReflectionHelpers.<AMap.OnMapLongClickListener>getField(map, "mapLongClickListener").onMapLongClick(new LatLng(lat, lng));
    }

    @SuppressWarnings("unchecked")
    private static List<LocationSearchModel> rows(RecyclerView list) {
        // The list the adapter holds, read through its mData field.
        return ReflectionHelpers.getField((MultiBaseAdapter<LocationSearchModel>) list.getAdapter(), "mData");
    }

    private static void tapRow(RecyclerView list, int adapterPosition) {
        // The idle lets the list lay out first; without it findViewHolderForAdapterPosition can
        // return null and the click throws.
        idle(100);
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
        idle(300);
    }

    private Intent waitForStarted() {
        Intent[] started = {null};
        // Like the login tests' next(): the intent is taken off the queue in the same call that
        // tests it.
        Wait.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A tap as a user makes it: past the shared fast-click guard, then the panel animations. */
    private static void click(View view) {
        // Idles 600 ms before each tap and 300 ms after, so two click() calls in a row are at
        // least 900 ms apart.
        idle(600);
        view.performClick();
        idle(300);
    }

    private static String text(View view) {
        // The view must be a TextView; any other view makes the cast throw.
        return ((TextView) view).getText().toString();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
