// Stand-in for the AMap search SDK's GeocodeResult (the real geocoding is AMap's server). The app
// only receives it in OnGeocodeSearchListener.onGeocodeSearched, which the stand-in never calls:
// the app asks for no name-to-point geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
