/*
 * Lets a signed-in user punch attendance in and out, optionally with a selfie, from one screen
 * that also shows their position on a map. When the view is created it reads the user's settings
 * from shared preferences and asks the server for the agent's punch status and selfie rules. It
 * also starts a short burst of location updates; the first fix moves a map marker and starts a
 * reverse-geocoding task whose answer lands in currentAddress. A punch is sent only when latitude,
 * longitude and currentAddress are set and the selfie rules are met. In geo mode a punch-in also
 * has to fall inside the site's time window and within the breach distance of the site. A selfie
 * is captured by the camera app, compressed and uploaded first, and the file name the server
 * returns goes into the next punch. Every network call shows the shared loader first and hides it
 * in each callback, and the punch buttons are switched by the pair multiPunch and punchStatus.
 */
package com.brasator.attendance.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brasator.attendance.R;
import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.AgentPunchInfoBaseResponse;
import com.brasator.attendance.model.AgentPunchInfoModel;
import com.brasator.attendance.model.DataIntegerBaseResponse;
import com.brasator.attendance.model.PunchInPunchOutModel;
import com.brasator.attendance.model.SaveImageResponseModel;
import com.brasator.attendance.services.LocationMonitoringService;
import com.brasator.attendance.utils.AlertDialogHelper;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.FetchAddressTask;
import com.brasator.attendance.utils.FileUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.PermissionUtils;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.LoaderDialogFragment;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.app.Activity.RESULT_OK;

/**
 * Acts as the click listener for both punch buttons and the selfie icon, and as the receiver of
 * FetchAddressTask results through onTaskCompleted. Fields written by asynchronous callbacks, such
 * as the location, the address, the selfie rules and the uploaded file name, are read later when a
 * button is pressed.
 */
public class AttendanceFragment extends Fragment implements View.OnClickListener, FetchAddressTask.OnTaskCompleted {

    /**
     * Keys under which newInstance stores its two strings in the arguments bundle, and under which
     * onCreate reads them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = AttendanceFragment.class.getSimpleName();
    @BindView(R.id.linearLayoutAttendance)
    LinearLayout layoutAttendance;
    @BindView(R.id.btnViewPunchIn)
    Button btnPunchIn;
    @BindView(R.id.btnViewPunchOut)
    Button btnPunchOut;
    private OnFragmentInteractionListener mListener;
    private LoaderDialogFragment mLoader;
    @BindView(R.id.tvAttendanceDone)
    TextView tvAttendanceDoneDay;
    private String mParam1;
    private String mParam2;
    /**
     * Request code passed to startActivityForResult for the camera intent; onActivityResult only
     * handles results that carry this same value.
     */
    private int REQUEST_CAMERA = 0;
    /**
     * Set by callAttedenaceApi just before a punch is sent: 1 for a punch-in, 2 for a punch-out.
     */
    private int punchType = 0;
    /**
     * The file Uri handed to the camera app as EXTRA_OUTPUT; onActivityResult reads it back to
     * find the photo, because the camera writes to this file and does not return the image in the
     * intent.
     */
    private Uri savedpath;
    /**
     * The directory under the public Pictures folder that holds captured selfies; selectImage
     * creates it if it is missing.
     */
    private File imageFile;

    private String timeStamp;
    private Unbinder unbinder;
    @BindView(R.id.image_profile_view)
    ImageView imageViewSelfie;
    @BindView(R.id.imageView_camera_selfie)
    ImageView imageViewCameraSelfie;
    /**
     * Empty until a selfie upload succeeds, then holds the data string the server returned. The
     * mandatory-selfie checks test it for emptiness, and it is reset to "" after each accepted
     * punch, so every punch that requires a selfie needs a fresh upload.
     */
    private String imageFileName = "";
    @BindView(R.id.linearViewCameraLayout)
    LinearLayout linearLayoutCameraView;
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    private static final String TRACKING_LOCATION_KEY = "tracking_location";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * A value of 0 means no fix yet. All the punch paths refuse to send while either coordinate is
     * 0, and both are overwritten by the last-known location and then by each fused-location
     * result.
     */
    private double latitude, longitude;
    private Location mCurrentLocation;
    private LocationCallback mLocationCallback;
    /**
     * First filled from the last-known location through Utils, then replaced whenever
     * FetchAddressTask reports back. A null or empty value blocks every punch with the
     * address_empty message.
     */
    private String currentAddress;
    private LocationRequest mLocationRequest;
    /**
     * "gps" when GPS is enabled, otherwise the network provider when that is enabled, and null
     * when neither is. initGoogleMapLocation uses it only to pick the request priority.
     */
    private String provider;

    private String userId;
    /**
     * multiPunch and punchStatus come from shared preferences, and punchStatus is refreshed from
     * the server. isSelfy and isSelfyMandatory stay null until getAgentPunchStatus succeeds, which
     * is why the punch-in click checks them for null first.
     */
    private Integer multiPunch, punchStatus, isSelfy, isSelfyMandatory;
    private boolean isPunchIn;
    private ApiService mService;

    /**
     * Geo-fence settings read as strings from preferences; the latitude, longitude and breach
     * distance are parsed with Double.valueOf only when punch-in is pressed.
     */
    private String geoPunchLatitude, geoPunchLongitude, geoAutoPunchBreachDistance, geoPunchStartTime, geoPunchEndTime;
    /**
     * 0 selects the plain punch-in checks and 1 selects the geo-fenced checks; with any other
     * value a punch-in click does nothing.
     */
    private int geoPunchStatus = 0;

    /**
     * Set in onAttach; the geo punch path uses it to re-read the site's start and end times.
     */
    private Context mContext = null;

    public AttendanceFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with both strings placed in its arguments, so they survive when the
     * system recreates the fragment.
     */
    public static AttendanceFragment newInstance(String param1, String param2) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two argument strings into fields when arguments exist; without arguments both
     * stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_attendance, container, false);
        // The API service must exist before getAgentPunchStatus below, because that call enqueues
        // its request on it.
        mService = ServiceGenerator.createService(ApiService.class);
        // Binding has to happen before the buttons and layouts are used below; after it, the
        // @BindView fields point to views in rootView.
        unbinder = ButterKnife.bind(this, rootView);
        if (mListener != null) {
            // Lets the host activity show this screen's title; mListener is set in onAttach, which
            // runs before this method.
            mListener.onFragmentInteraction(getString(R.string.attendance_title));
        }
        // initialize FusedLocationClient
        mFusedLocationClient = LocationServices.
                getFusedLocationProviderClient(Objects.requireNonNull(getActivity()));

        // userId has to be loaded before getAgentPunchStatus, which sends it. The same id is later
        // sent with uploads and punches.
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");
        multiPunch = SharedPrefUtils.getIntFromSP(getActivity(), "multiPunch");
        punchStatus = SharedPrefUtils.getIntFromSP(getActivity(), "punchStatus");
        // The answer comes back asynchronously. Until it does, the buttons keep their layout
        // defaults and punch-in is refused because the selfie fields are still null.
        getAgentPunchStatus(userId);
        geoPunchStatus = SharedPrefUtils.getIntFromSP(getActivity(), "geoPunch");

        geoPunchLatitude = SharedPrefUtils.getStringFromSP(getActivity(), "atdLatitude");
        geoPunchLongitude = SharedPrefUtils.getStringFromSP(getActivity(), "atdLongitude");
        geoAutoPunchBreachDistance = SharedPrefUtils.getStringFromSP(getActivity(), "atdBreachDistance");

        geoPunchStartTime = SharedPrefUtils.getStringFromSP(getActivity(), "atdStartTime");
        geoPunchEndTime = SharedPrefUtils.getStringFromSP(getActivity(), "atdEndTime");

        btnPunchIn.setOnClickListener(this);
        btnPunchOut.setOnClickListener(this);
        imageViewCameraSelfie.setOnClickListener(this);

        // Takes a provisional fix from the network provider's last known location, so a position
        // and address may be ready before the fused updates arrive.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            try {
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean net_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // GPS is preferred when both providers are on. For example, GPS off and network on
                // gives the network provider, which later selects balanced-power priority.
                if (gps_enabled) {
                    provider = LocationManager.GPS_PROVIDER;
                } else if (net_enabled) {
                    provider = LocationManager.NETWORK_PROVIDER;
                }
                Log.e("gps, network", gps_enabled + "," + net_enabled);

                if (location != null) {
                    Log.e("activity", "LOC by Network");
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    currentAddress = Utils.getCompleteAddressString(getActivity(), latitude, longitude);
                    Log.e(TAG, "getViewId: location manager " + this.latitude + " " + this.longitude + " \n address" + this.currentAddress);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // On Lollipop and later the fine-location permission is checked first and, if missing,
        // requested; location updates start only after it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkMyPermissionLocation();
        } else {
            initGoogleMapLocation();
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.currentLocation);
        // The map loads asynchronously. The my-location layer is enabled only if either the fine
        // or the coarse location permission is already granted when the map is ready.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                mMap.getUiSettings().setZoomControlsEnabled(true);
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mMap.setMyLocationEnabled(true);
            }
        });

        // The root view has to hold focus to receive key events, otherwise the key listener below
        // never sees the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i(TAG, "onKey: ");
                // Only the release of the back key is handled. It replaces this screen with the
                // dashboard in content_frame and consumes the event, so the default back behaviour
                // does not run.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment fragment = new DashboardFragment();
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        // Keeps the context for preference reads that can happen after getActivity() has changed;
        // a host that does not implement the listener fails immediately with a RuntimeException.
        super.onAttach(context);
        mContext = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach keeps the fragment from calling back into an activity it
        // is no longer attached to.
        mListener = null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @BindView fields no longer refer to live views. Callbacks that
        // arrive later are stopped by their isAdded() checks before they touch the views.
        unbinder.unbind();
    }

    /**
     * When permission is missing it is requested here. Updates then start from
     * onRequestPermissionsResult.
     */
    private void checkMyPermissionLocation() {
        int locationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 400 is the only one onRequestPermissionsResult handles; a grant there
            // calls initGoogleMapLocation.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 400);
        } else {
            initGoogleMapLocation();
        }
    }

    /**
     * Creates the location callback and request, asks the settings client whether the device
     * settings satisfy the request, and only on success starts the updates. Calling it again
     * replaces the client, the callback and the request.
     */
    private void initGoogleMapLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        SettingsClient settingsClient = LocationServices.getSettingsClient(getActivity());

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the first location of each batch is used for the coordinates, while the
                // address task is given the batch's last location.
                mCurrentLocation = locationResult.getLocations().get(0);
                if (mCurrentLocation != null) {
                    latitude = mCurrentLocation.getLatitude();
                    longitude = mCurrentLocation.getLongitude();

                    // Reverse geocoding runs in the background and its result arrives later in
                    // onTaskCompleted, so the marker below is titled with whatever address was
                    // known before this fix.
                    new FetchAddressTask(getActivity(), AttendanceFragment.this).execute(locationResult.getLastLocation());
                    Log.e("Location(Lat)==", "" + latitude);
                    Log.e("Location(Long)==", "" + longitude);
                }


                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()));
                // Draws the default marker tinted with a hue of 30 degrees; a new marker is added
                // for each result and earlier markers are not removed.
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(30));


                // The map may not be ready yet. In that case the fix is still stored, but no
                // marker is drawn and the camera is not moved.
                if (mMap != null) {
                    Marker marker = mMap.addMarker(markerOptions);
                    marker.setTitle(currentAddress);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17));
                }
                // Updates are removed after the first result is handled, so only one fix is
                // processed per call even though up to three are requested.
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);

            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {

            }
        };


        // Asks for updates every 5000 ms, never faster, and for at most 3 of them.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(5000); // update interval
        mLocationRequest.setFastestInterval(5000); //  update location frequency
        mLocationRequest.setNumUpdates(3);


        // Compared case-insensitively with "gps", the value of GPS_PROVIDER. When provider is null
        // or the network provider, the priority is balanced power.
        if ("gps".equalsIgnoreCase(provider)) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } else {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }


        LocationSettingsRequest.Builder locationSettingsRequestBuilder = new LocationSettingsRequest.Builder();
        locationSettingsRequestBuilder.addLocationRequest(mLocationRequest);

        // check current device settings meet LocationRequest settings of APP
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequestBuilder.build());

        task.addOnSuccessListener(getActivity(), new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                Log.e("Response", "Successful acquisition of location information!!");

                // The permission is checked again because it may have been revoked between the
                // check in checkMyPermissionLocation and this callback.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Looper.myLooper() is the looper of the thread running this listener, which is
                // registered against the activity, so the location callbacks are delivered on that
                // same thread.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

            }
        });

        task.addOnFailureListener(getActivity(), new OnFailureListener() {

            @Override
            public void onFailure(@NonNull Exception e) {
                // The two failure codes are only logged; no resolution dialog is started, so the
                // user has to change the location settings themselves.
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        Log.e("onFailure", "Location environment check");
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.e("onFailure", "Check location setting");
                        break;
                }
            }
        });


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 400, the fine-location request from checkMyPermissionLocation, is
        // handled here. When it is denied, a toast is shown and location updates never start.
        switch (requestCode) {
            case 400:
                if (PermissionUtils.isPermissionGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, grantResults)) {
                    initGoogleMapLocation();
                } else {
                    Toast.makeText(getActivity(), "Stop apps without permission to use location information", Toast.LENGTH_SHORT).show();
                }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // mLocationCallback is null when initGoogleMapLocation never ran, for example when
        // permission was denied, so nothing is removed in that case.
        if (mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Maps the pair of multiPunch and punchStatus to which of punch-in, punch-out and the "done
     * for the day" text is visible. For example, multiPunch 0 with status 2 shows only the done
     * text, while multiPunch 1 with status 2 shows punch-in again. Pairs outside these branches,
     * such as multiPunch 2, leave the visibility unchanged.
     */
    private void punchStatusChange() {
        Log.e(TAG, "punchStatusChange: ");
        if (multiPunch == 0 && punchStatus == 1) {
            Log.e(TAG, "punchStatusChange: multiPunch =0 and punchstat 1");
            btnPunchIn.setVisibility(View.GONE);
            btnPunchOut.setVisibility(View.VISIBLE);
            tvAttendanceDoneDay.setVisibility(View.GONE);
        } else if ((multiPunch == 0 && punchStatus == 0) || (multiPunch == 0 && punchStatus == 3)) {
            Log.e(TAG, "punchStatusChange: multiPunch =0 and punchstat 0");
            btnPunchIn.setVisibility(View.VISIBLE);
            btnPunchOut.setVisibility(View.GONE);
            tvAttendanceDoneDay.setVisibility(View.GONE);
        } else if (multiPunch == 0 && punchStatus == 2) {
            Log.e(TAG, "punchStatusChange: multiPunch =0 and punchstat 2");
            btnPunchIn.setVisibility(View.GONE);
            btnPunchOut.setVisibility(View.GONE);
            tvAttendanceDoneDay.setVisibility(View.VISIBLE);
        } else if (multiPunch == 1 && punchStatus == 1) {
            Log.e(TAG, "punchStatusChange: multiPunch =1 and punchstat 1");
            btnPunchIn.setVisibility(View.GONE);
            btnPunchOut.setVisibility(View.VISIBLE);
            tvAttendanceDoneDay.setVisibility(View.GONE);
        } else if ((multiPunch == 1 && punchStatus == 0) || (multiPunch == 1 && punchStatus == 2) || (multiPunch == 1 && punchStatus == 3)) {
            Log.e(TAG, "punchStatusChange: multiPunch =1 and punchstat 0 last");
            btnPunchIn.setVisibility(View.VISIBLE);
            btnPunchOut.setVisibility(View.GONE);
            tvAttendanceDoneDay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnViewPunchIn:
                // The selfie rules come with the agent status; until it has arrived no punch is sent.
                if (isSelfy == null || isSelfyMandatory == null) {
                    DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noDataError));
                    break;
                }

                // 0 is the plain punch-in path, where only a fix, an address and the selfie rules
                // are needed.
                if (geoPunchStatus == 0) {
                    if (latitude != 0 && longitude != 0 && currentAddress != null && !currentAddress.isEmpty()) {
                        // Decision table for the selfie rules. (0,0) sends with selfie flag 0.
                        // (1,0) sends with flag 1 and the current imageFileName, which may still
                        // be empty. (1,1) sends only after a selfie has been uploaded. Any other
                        // pair, such as (0,1), shows the mandatory-selfie message.
                        if (isSelfy == 0 && isSelfyMandatory == 0) {
                            callAttedenaceApi(1, 0);
                        } else if (isSelfy == 1 && isSelfyMandatory == 0) {
                            callAttedenaceApi(1, 1);
                        } else if (isSelfy == 1 && isSelfyMandatory == 1 && !imageFileName.isEmpty()) {
                            callAttedenaceApi(1, 1);
                        } else {
                            DialogUtils.setSnackBar(layoutAttendance, getString(R.string.selfy_image_is_mandatory));
                        }
                    } else {
                        DialogUtils.setSnackBar(layoutAttendance, getString(R.string.address_empty));
                    }

                } else if (geoPunchStatus == 1) {
                    Log.e(TAG, "getViewId: geo punch " + geoPunchStatus + " " + geoPunchLatitude + " " + geoPunchLongitude);

                    // The site times are read from preferences again at click time rather than
                    // from the fields loaded in onCreateView, so a change stored after the view
                    // was built is used.
                    String siteStartTime = SharedPrefUtils.getStringFromSP(mContext, "atdStartTime");
                    String siteEndTime = SharedPrefUtils.getStringFromSP(mContext, "atdEndTime");

                    // Each bound stays 0 when its stored time is empty, and a 0 bound closes the
                    // window below.
                    Long siteStartMillis = 0L, siteEndMillis = 0L;

                    if (!siteStartTime.isEmpty()) {
                        siteStartMillis = Utils.convertTimeToTodayTimeMillis(mContext, siteStartTime);
                    }

                    if (!siteEndTime.isEmpty()) {
                        siteEndMillis = Utils.convertTimeToTodayTimeMillis(mContext, siteEndTime);
                    }

                    if (latitude != 0 && longitude != 0 && currentAddress != null && !currentAddress.isEmpty()) {

                        // Site coordinates of 0 are treated as not configured and give the "Geo
                        // Punch location is empty" message instead of a distance check.
                        if (Double.valueOf(geoPunchLatitude) != 0 && Double.valueOf(geoPunchLongitude) != 0) {
                            // The result of Utils.getDistance is compared directly with the stored
                            // breach distance, so both have to be in the same unit.
                            double distanceCal = Utils.getDistance(latitude, longitude, Double.valueOf(geoPunchLatitude), Double.valueOf(geoPunchLongitude));
                            Log.e(TAG, "onClick: distanceCal " + distanceCal + " breach distance " + geoAutoPunchBreachDistance);


                            boolean canPunch = true;

                            Log.e(TAG, "start time in mills ***** " + siteStartMillis);
                            Log.e(TAG, "end time in mills ***** " + siteEndMillis);

                            // The window includes both ends. For example, with a start time of
                            // 09:00 and an end time of 18:00 for today, a click at 08:59 makes
                            // canPunch false and shows the authorised-time message.
                            if (siteStartMillis == 0 || siteEndMillis == 0 || System.currentTimeMillis() < siteStartMillis || System.currentTimeMillis() > siteEndMillis) {
                                canPunch = false;
                            }

                            if (canPunch) {

                                // When no breach distance is stored, nothing is sent and no
                                // message is shown.
                                if (geoAutoPunchBreachDistance != null) {

                                    // The check is strictly less-than. For example, a distance of
                                    // 150 against a breach distance of "100" shows the
                                    // authorised-location message, and a distance of 99.9 goes on
                                    // to the selfie checks.
                                    if (distanceCal < Double.valueOf(geoAutoPunchBreachDistance)) {
                                        if (isSelfy == 0 && isSelfyMandatory == 0) {
                                            callAttedenaceApi(1, 0);
                                        } else if (isSelfy == 1 && isSelfyMandatory == 0) {
                                            callAttedenaceApi(1, 1);
                                        } else if (isSelfy == 1 && isSelfyMandatory == 1 && !imageFileName.isEmpty()) {
                                            callAttedenaceApi(1, 1);
                                        } else {
                                            DialogUtils.setSnackBar(layoutAttendance, getString(R.string.selfy_image_is_mandatory));
                                        }
                                    } else {
                                        DialogUtils.setSnackBar(layoutAttendance, "Please PunchIn from the authorised location only");
                                    }
                                }
                            } else {
                                DialogUtils.setSnackBar(layoutAttendance, "Please PunchIn within the authorised time only");
                            }
                        } else {
                            DialogUtils.setSnackBar(layoutAttendance, "Geo Punch location is empty. Please contact your subordinate");
                        }
                    } else {
                        DialogUtils.setSnackBar(layoutAttendance, getString(R.string.address_empty));
                    }
                }
                break;
            case R.id.btnViewPunchOut:
                // A punch-out always passes through the confirmation dialog; its location and
                // selfie checks run only when YES is pressed.
                submitPunchAlertDialog();
                break;
            case R.id.imageView_camera_selfie:
                selectImage();
                break;

        }
    }

    /**
     * Stops the background location service and cancels the alarm set up through Utils; it does
     * nothing when the fragment is no longer attached to an activity.
     */
    private void disableTracking() {
        if (getActivity() != null) {
            getActivity().stopService(new Intent(getActivity(), LocationMonitoringService.class));
            Utils.cancelAPIAlarmManager(getActivity());
        }
    }

    /**
     * The parameter punchStatus hides the field of the same name; only punchType is updated here.
     * The model string is the device model followed by the OS release, and "1.0.4" is passed as
     * the app version.
     */
    private void callAttedenaceApi(int punchStatus, int selfy) {
        punchType = punchStatus;
        String modelNo = Build.MODEL + " " + Build.VERSION.RELEASE;
        submitPunch(punchType, "1.0.4", selfy, modelNo);
    }

    private void selectImage() {

        // Both camera and storage permission are needed. The request below goes through the
        // activity, so its answer is delivered to the host activity and not to this fragment's
        // onRequestPermissionsResult, and the user has to tap the icon again after granting.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NCML_NPOP");
            Log.e(TAG, "setTakePhoto: image file " + imageFile);
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }

            // The file name comes from the pattern yyyyMMdd_HHmmss, so two captures in the same
            // second share one file name.
            timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File mediaFile = new File(imageFile.getAbsolutePath() + File.separator + timeStamp + ".png");
            savedpath = Uri.fromFile(mediaFile);

            Log.e(TAG, "setTakePhoto: savepath " + savedpath + " mediafile " + mediaFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // allow passing a file:// uri to the camera app
                try {
                    // The method is looked up by reflection; if the lookup or the call fails, the
                    // exception is only printed and the intent below is still prepared.
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                    Log.e(TAG, "setTakePhoto: strickmode ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, savedpath);

            // When no app can handle the capture intent, nothing is started and no message is
            // shown.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: q" + requestCode);

        // Only a successful camera result is handled, and only when savedpath was set by
        // selectImage. A cancelled capture leaves imageFileName unchanged.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                if (savedpath != null) {

                    Log.e(TAG, " savepath " + savedpath);
                    try {
                        // The saved Uri is turned back into a file path, that file is compressed,
                        // and the compressed file is uploaded. Any exception along the way is only
                        // printed, so the user sees no error.
                        String path = FileUtils.getPath(getActivity(), savedpath);
                        Log.e(TAG, "onActivityResult: path " + path);
                        File saveFile = Utils.compressImageFile(new File(path));
                        saveImageToServer(saveFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    private void saveImageToServer(final File file) {
        // The loader is shown before the connectivity check, and every branch below hides it
        // again: no network, a response, or a failure.
        showLoader();

        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                Log.e(TAG, "onNetworkAvailable: savenfile " + String.valueOf(file));
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

                Log.e(TAG, "onNetworkAvailable: requestFIle " + String.valueOf(savedpath) + "\n file " + String.valueOf(file));
                // The photo goes in the multipart part named "file" under its own file name; the
                // user id, outlet id and image type follow as plain-text parts.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                Log.e(TAG, "onNetworkAvailable: body " + body);

                // add another part within the multipart request
                RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), AttendanceFragment.this.userId);
                // The outlet id part is always sent empty. imageType "1" marks the image as taken
                // with the camera.
                RequestBody outletId = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody imageType = RequestBody.create(MediaType.parse("text/plain"), "1");

                mService.saveImages(body, userId, outletId, imageType).enqueue(new Callback<SaveImageResponseModel>() {
                    @Override
                    public void onResponse(@NotNull Call<SaveImageResponseModel> call, @NotNull Response<SaveImageResponseModel> response) {
                        // The loader is hidden before the isAdded() check, so it is dismissed even
                        // when this screen has already been left.
                        hideLoader();
                        if (!isAdded()) {
                            return;
                        }

                        if (response != null) {
                            Log.e(TAG, "onRequestSuccess: " + response);

                            SaveImageResponseModel saveImageResponseModel = response.body();
                            if (saveImageResponseModel != null && saveImageResponseModel.getStatus()) {
                                Log.e(TAG, "onRequestSuccess: " + saveImageResponseModel);
                                // The returned data string replaces imageFileName and is also
                                // loaded into the preview as an image address with Glide.
                                imageFileName = saveImageResponseModel.getData();
                                if (imageFileName != null && !imageFileName.isEmpty())
                                    Glide.with(getActivity()).load(saveImageResponseModel.getData()).into(imageViewSelfie);
                                // The compressed copy is deleted only after a successful upload;
                                // on failure it stays on disk.
                                if (file.exists()) {
                                    file.delete();
                                }
                                // Hiding the camera icon allows one upload per punch; submitPunch
                                // shows it again after an accepted punch.
                                imageViewCameraSelfie.setVisibility(View.GONE);
                                DialogUtils.setSnackBar(layoutAttendance, getString(R.string.image_upload_success));
                            } else {
                                DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noDataError));
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<SaveImageResponseModel> call, @NotNull Throwable t) {
                        Log.e(TAG, "onFailure: " + t.toString());
                        // A failed upload only hides the loader and logs, leaving imageFileName as
                        // it was.
                        hideLoader();
                    }
                });

            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });

    }

    /**
     * Punch-out applies only the fix, address and selfie checks; the geo-fence time window and
     * distance used by punch-in are not applied here.
     */
    private void submitPunchAlertDialog() {
        AlertDialog.Builder punchOutConfirmationDialog = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        punchOutConfirmationDialog.setTitle(R.string.punch_status_title);
        punchOutConfirmationDialog.setCancelable(true);
        punchOutConfirmationDialog.setMessage("Are you done for the day?");
        // NO just closes the dialog without sending anything.
        punchOutConfirmationDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // no clicked
            }
        });
        punchOutConfirmationDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (latitude != 0 && longitude != 0 && currentAddress != null && !currentAddress.isEmpty()) {
                    if (isSelfy == 0 && isSelfyMandatory == 0) {
                        callAttedenaceApi(2, 0);
                    } else if (isSelfy == 1 && isSelfyMandatory == 0) {
                        callAttedenaceApi(2, 1);
                    } else if (isSelfy == 1 && isSelfyMandatory == 1 && !imageFileName.isEmpty()) {
                        callAttedenaceApi(2, 1);
                    } else {
                        DialogUtils.setSnackBar(layoutAttendance, getString(R.string.selfy_image_is_mandatory));
                    }
                } else {
                    DialogUtils.setSnackBar(layoutAttendance, getString(R.string.address_empty));
                }
            }
        });
        punchOutConfirmationDialog.show();
    }

    /**
     * Sends a punch built from the current coordinates and address. On success it stores the new
     * status, updates the buttons, clears the selfie, and for a punch-in starts location services
     * and auto sign-out, while a punch-out stops tracking.
     */
    private void submitPunch(final Integer status, final String appVersion, final int isSelfy, final String modelNumber) {
        showLoader();

        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                PunchInPunchOutModel punchModel = null;

                // The selfie flag decides whether the uploaded file name is sent or an empty
                // string is sent in its place.
                if (isSelfy == 1) {
                    punchModel = new PunchInPunchOutModel(userId, longitude, latitude, status, currentAddress, 0, "", appVersion, imageFileName, modelNumber);
                } else if (isSelfy == 0) {
                    punchModel = new PunchInPunchOutModel(userId, longitude, latitude, status, currentAddress, 0, "", appVersion, "", modelNumber);
                }

                mService.submitPunchInPunchOutStatus(punchModel).enqueue(new Callback<DataIntegerBaseResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<DataIntegerBaseResponse> call, @NotNull Response<DataIntegerBaseResponse> response) {
                        hideLoader();
                        if (!isAdded()) {
                            return;
                        }

                        if (response != null) {
                            Log.e(TAG, "onResponse: " + response);
                            DataIntegerBaseResponse apiResponse = response.body();
                            if (apiResponse != null && apiResponse.getStatus()) {
                                Log.e(TAG, "onRequestSuccess: apiResponse " + apiResponse);
                                // After a punch-in the stored status is always 1, so only two
                                // branches can apply: multiPunch 0 and multiPunch 1 both end up
                                // showing punch-out.
                                if (status == 1) {
                                    SharedPrefUtils.saveIntInSP(Objects.requireNonNull(getActivity()), "punchStatus", 1);
                                    // This local punchStatus hides the field, so the field itself
                                    // keeps its earlier value after the punch.
                                    int punchStatus = SharedPrefUtils.getIntFromSP(getActivity(), "punchStatus");
                                    if (multiPunch == 0 && punchStatus == 1) {
                                        btnPunchIn.setVisibility(View.GONE);
                                        btnPunchOut.setVisibility(View.VISIBLE);
                                        tvAttendanceDoneDay.setVisibility(View.GONE);
                                    } else if ((multiPunch == 0 && punchStatus == 0) || (multiPunch == 0 && punchStatus == 3)) {
                                        btnPunchIn.setVisibility(View.VISIBLE);
                                        btnPunchOut.setVisibility(View.GONE);
                                        tvAttendanceDoneDay.setVisibility(View.GONE);
                                    } else if (multiPunch == 1 && punchStatus == 1) {
                                        btnPunchIn.setVisibility(View.GONE);
                                        btnPunchOut.setVisibility(View.VISIBLE);
                                        tvAttendanceDoneDay.setVisibility(View.GONE);
                                    } else if ((multiPunch == 1 && punchStatus == 0) || (multiPunch == 1 && punchStatus == 2) || (multiPunch == 1 && punchStatus == 3)) {
                                        btnPunchIn.setVisibility(View.VISIBLE);
                                        btnPunchOut.setVisibility(View.GONE);
                                        tvAttendanceDoneDay.setVisibility(View.GONE);
                                    }

                                    Log.e(TAG, "onPostExecute: 1  " + String.valueOf(status) + " punchStatus " + SharedPrefUtils.getIntFromSP(getActivity(), "punchStatus"));
                                    imageFileName = "";
                                    imageViewSelfie.setImageDrawable(getResources().getDrawable(R.drawable.user));
                                    imageViewCameraSelfie.setVisibility(View.VISIBLE);
                                    // Location services and the auto sign-out registration start
                                    // only after the server has accepted the punch-in.
                                    Utils.startLocationServices(getActivity());
                                    Utils.registerAutoSignOut(getActivity());
                                    AlertDialogHelper.showAlert(getActivity(), getString(R.string.punch_status_title), "Punch In Successfully Submitted");
                                } else if (status == 2) {
                                    SharedPrefUtils.saveIntInSP(Objects.requireNonNull(getActivity()), "punchStatus", 2);
                                    // After a punch-out the stored status is 2. With multiPunch 0
                                    // this shows the done text; with multiPunch 1 it shows
                                    // punch-in again so another pair of punches can be made.
                                    int punchStatus = SharedPrefUtils.getIntFromSP(getActivity(), "punchStatus");

                                    Utils.stopLocationServices(getActivity());
                                    // Tracking and its alarm stop only once the punch-out is accepted.
                                    disableTracking();
                                    if (multiPunch == 0 && punchStatus == 2) {
                                        btnPunchIn.setVisibility(View.GONE);
                                        btnPunchOut.setVisibility(View.GONE);
                                        tvAttendanceDoneDay.setVisibility(View.VISIBLE);
                                    } else if (multiPunch == 1 && punchStatus == 1) {
                                        btnPunchIn.setVisibility(View.GONE);
                                        btnPunchOut.setVisibility(View.VISIBLE);
                                        tvAttendanceDoneDay.setVisibility(View.GONE);
                                    } else if ((multiPunch == 1 && punchStatus == 0) || (multiPunch == 1 && punchStatus == 2) || (multiPunch == 1 && punchStatus == 3)) {
                                        btnPunchIn.setVisibility(View.VISIBLE);
                                        btnPunchOut.setVisibility(View.GONE);
                                        tvAttendanceDoneDay.setVisibility(View.GONE);
                                    }

                                    Log.e(TAG, "onPostExecute: " + String.valueOf(status));
                                    imageFileName = "";
                                    imageViewSelfie.setImageDrawable(getResources().getDrawable(R.drawable.user));
                                    imageViewCameraSelfie.setVisibility(View.VISIBLE);
                                    Log.e(TAG, "onPostExecute: punchOUT PunchStatus " + SharedPrefUtils.getIntFromSP(getActivity(), "punchStatus"));
                                    AlertDialogHelper.showAlert(getActivity(), getString(R.string.punch_status_title), "Punch Out Successfully Submitted");
                                }

                            } else {
                                // A response whose body is missing or whose status is false shows
                                // noDataError, and the stored status and buttons are left as they
                                // were.
                                DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(layoutAttendance, getString(R.string.error));
                        }

                    }

                    @Override
                    public void onFailure(@NotNull Call<DataIntegerBaseResponse> call, @NotNull Throwable t) {
                        // On a transport failure only the loader is hidden and the error is
                        // logged; imageFileName is kept, so the user can try again with the same
                        // selfie.
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * Fetches the agent's punch status and selfie rules. The status is stored in preferences and
     * in the field before the buttons are refreshed, and the selfie fields are filled after that.
     */
    private void getAgentPunchStatus(final String agentId) {
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                mService.getAgentPunchStatus(agentId).enqueue(new Callback<AgentPunchInfoBaseResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<AgentPunchInfoBaseResponse> call, @NotNull Response<AgentPunchInfoBaseResponse> response) {
                        hideLoader();
                        if (!isAdded()) {
                            return;
                        }

                        if (response != null) {
                            Log.e(TAG, "onResponse:  " + response);

                            AgentPunchInfoBaseResponse res = response.body();

                            if (res != null && res.getStatus()) {
                                AgentPunchInfoModel agentPunchInfoModel = res.getData();
                                Log.e(TAG, "onRequestSuccess:  res " + res.getData() + "agent status " + agentPunchInfoModel.getStatus());

                                // The server status is written to preferences first and then read
                                // back, so the field and the stored value match when
                                // punchStatusChange runs.
                                SharedPrefUtils.saveIntInSP(Objects.requireNonNull(getActivity()), "punchStatus", agentPunchInfoModel.getStatus());
                                punchStatus = SharedPrefUtils.getIntFromSP(getActivity(), "punchStatus");
                                Log.e(TAG, "onResponse: punch status " + String.valueOf(punchStatus));

                                punchStatusChange();

                                isSelfy = agentPunchInfoModel.getSelfi();
                                isSelfyMandatory = agentPunchInfoModel.getSelfiMandatory();

                                // The camera section is shown only for a selfie value of 1 and
                                // hidden for 0; any other value leaves it as it was.
                                if (isSelfy == 0) {
                                    linearLayoutCameraView.setVisibility(View.GONE);
                                } else if (isSelfy == 1) {
                                    linearLayoutCameraView.setVisibility(View.VISIBLE);
                                }
                                Log.e(TAG, "onResponse: isSelfy " + String.valueOf(isSelfy) + " isSelfyMandatory " + String.valueOf(isSelfyMandatory));

                            } else {
                                DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noDataError));
                        }

                    }

                    @Override
                    public void onFailure(@NotNull Call<AgentPunchInfoBaseResponse> call, @NotNull Throwable t) {
                        // On failure the selfie fields stay null, so every punch-in click shows
                        // noDataError until the screen is opened again.
                        hideLoader();

                        Log.e(TAG, "onFailure: " + t.getMessage());
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(layoutAttendance, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * A new loader is created only when there is none or the current one is hidden, so overlapping
     * requests share one visible loader.
     */
    protected void showLoader() {
        if (mLoader == null || mLoader.isHidden()) {
            mLoader = new LoaderDialogFragment();
            mLoader.show(Objects.requireNonNull(getActivity()).getFragmentManager(), "BaseFragment");
        }
    }

    protected void hideLoader() {
        // Skipped when the activity is gone or finishing, to avoid touching a dialog of a dead
        // activity. The loader's own activity is used: an answer may arrive after this screen was left.
        Activity activity = mLoader != null ? mLoader.getActivity() : null;
        if (activity != null && !activity.isFinishing() && !mLoader.isHidden()) {
            // The dismissal is posted to the loader activity's UI thread because the network
            // callbacks that call this method may not run on it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoader.dismiss();
                    // Clearing the reference lets the next showLoader create a fresh dialog
                    // instead of reusing the dismissed one.
                    mLoader = null;
                }
            });
        }
    }

    /**
     * Shows the message in yellow for 6000 ms and at the same time starts MainActivity; the text
     * is centred only after the snackbar is already showing.
     */
    private void snackBarWithButton(final String message) {


        Snackbar snackbar = Snackbar.make(layoutAttendance, message, Snackbar.LENGTH_LONG).setDuration(6000);

        snackbar.show();
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Receives the address from FetchAddressTask and replaces currentAddress. A null or empty
     * address makes every punch show the address_empty message until a later fix brings a usable
     * one.
     */
    @Override
    public void onTaskCompleted(String address) throws SecurityException {
        currentAddress = address;
        Log.e(TAG, "onTaskCompleted: address " + address);
    }
}
