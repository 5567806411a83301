/*
 * Shows the signed-in user's profile from shared preferences and lets them edit it, change the
 * profile picture, or go to password change. onCreateView fills the fields from stored values and
 * wires the click and back-key listeners. A picked image arrives through assignImageToView, which
 * previews it locally, compresses it and passes it to saveProfileImageToServer for a multipart
 * upload. Submitting the form runs validation in onClick, then updateProfile sends the values.
 * Stored preferences and the preview image are updated only after the server reports success. Both
 * network paths show the inherited loader first, and every branch that ends the request hides it.
 */
package com.brasator.attendance.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.brasator.attendance.R;
import com.brasator.attendance.databinding.FragmentMyProfileBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.DataIntegerBaseResponse;
import com.brasator.attendance.model.ImagesModel;
import com.brasator.attendance.model.SaveImageResponseModel;
import com.brasator.attendance.model.UpdateProfileModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.FileUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyProfileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyProfileFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Simple class name, used as the log tag for every Log call in this fragment.
     */
    public static final String TAG = MyProfileFragment.class.getSimpleName();
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Both argument keys are written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private FragmentMyProfileBinding fragmentMyProfileBinding;
    /**
     * Read from the "mc_Id" preference in onCreateView. It is used as the image file name prefix
     * and is sent as the id in both server requests.
     */
    private String userId;
    /**
     * Created fresh in each onCreateView, and one entry is appended for each image handled by
     * assignImageToView.
     */
    private ArrayList<ImagesModel> listSavedImages;
    private ApiService mService;
    /**
     * Set only when a submit passes validation. enteredDOB keeps the dd-MM-yyyy text and is read
     * later in the update callback, where the other three names refer to updateProfile's
     * parameters instead.
     */
    private String enteredName, enteredEmailId, enteredPhoneNumber, enteredDOB;


    public MyProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * Its creates new  instance and return it of MyProfileFragment class.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyProfileFragment.
     */
    public static MyProfileFragment newInstance(String param1, String param2) {
        // The parameters go into the arguments Bundle rather than fields, so Android can restore
        // them when it recreates the fragment and onCreate reads them back.
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentMyProfileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, null, false);
        View rootView = fragmentMyProfileBinding.getRoot();

        Log.d(TAG, "onCreateView: ");

        // A new service instance is created for each view creation, and both upload methods use
        // it.
        mService = ServiceGenerator.createService(ApiService.class);

        // requireNonNull makes this throw if the fragment is not attached to an activity when the
        // view is built.
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");
        listSavedImages = new ArrayList<>();

        // Holds the URL that a successful upload stores, so a previously uploaded picture
        // reappears on the next visit. When it is empty, the layout's default image stays.
        String imageURL = SharedPrefUtils.getStringFromSP(getActivity(), "imageURL");
        if (null != imageURL && !imageURL.isEmpty()) {
            Glide.with(getActivity())
                    .load(imageURL)
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(fragmentMyProfileBinding.imageViewProfile);
        }

        // mListener is set in onAttach. The null check covers the window after onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(getString(R.string.profile_title));
        }

        //get the name email mobile and dob details to show for the user.
        fragmentMyProfileBinding.edProfileName.setText(SharedPrefUtils.getStringFromSP(getActivity(), "mc_Name"));
        fragmentMyProfileBinding.edProfileEmail.setText(SharedPrefUtils.getStringFromSP(getActivity(), "emailId"));
        fragmentMyProfileBinding.edProfileMobile.setText(SharedPrefUtils.getStringFromSP(getActivity(), "mobileNumber"));

        // When the stored value is empty, the field is left as the layout has it. Submit then
        // rejects an empty field or the literal text "dd-MM-yyyy".
        String dob = SharedPrefUtils.getStringFromSP(getActivity(), "dateOfBirth");
        if (!dob.isEmpty()) {
            fragmentMyProfileBinding.edProfileDateOfBirth.setText(dob);
        }

        // These three views share this fragment's onClick, which tells them apart by id. The
        // picture view has its own listener.
        fragmentMyProfileBinding.edProfileUpdatePassword.setOnClickListener(this);
        fragmentMyProfileBinding.edProfileDateOfBirth.setOnClickListener(this);
        fragmentMyProfileBinding.btnSubmitUpdateProfile.setOnClickListener(this);
        fragmentMyProfileBinding.imageProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        //Key listener for the back button, returns to the dashboard.
        rootView.setFocusableInTouchMode(true);
        // The root view must be focusable and hold focus, or it never receives key events and the
        // back listener below never fires.
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.e(TAG, "onKey: ");
                // Only the key-up of BACK is consumed. The key-down returns false, so the
                // navigation happens once per press.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // The container's content is replaced with a new DashboardFragment. The
                    // transaction is not added to the back stack.
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, new DashboardFragment()).commit();
                    return true;
                } else {
                    return false;
                }
            }
        });

        return rootView;
    }

    @Override
    protected void assignImageToView() {
        Log.e(TAG, "assignImageToView: ");
        // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device locale. The name has
        // the form userId_yyyyMMddHHmmss_profile.png, e.g. "42_" followed by fourteen digits and
        // "_profile.png".
        ImagesModel model = new ImagesModel();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String timeStamp = simpleDateFormat.format(new Date());

        model.setImagePath(savedpath);
        model.setImageName(userId + "_" + timeStamp + "_profile.png");

        Log.e(TAG, "assignImageToView: imagePath " + savedpath);
        listSavedImages.add(model);

        // The local preview is shown at once, before any upload starts. A successful upload later
        // replaces it with the server copy.
        Glide.with(Objects.requireNonNull(getActivity()))
                .load(savedpath)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(fragmentMyProfileBinding.imageViewProfile);

        // Any failure while resolving the path or compressing aborts the upload. It is printed
        // and reported to the user, and the local preview set above stays on screen.
        try {
            // The inherited savedpath is resolved to a filesystem path by FileUtils. The
            // compressed copy of that file, not the original, is what gets uploaded.
            String path = FileUtils.getPath(getActivity(), savedpath);
            Log.e(TAG, "assignImageToView: path " + path);
            File file = new File(path);

            File compressedFile = Utils.compressImageFile(file);
            saveProfileImageToServer(compressedFile);


        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.error));
        }

        File file = new File(savedpath.getPath());
        Log.e(TAG, "assignImageToView: file " + file);
    }


    /**
     * It accept file object for uploading it on server.
     *
     * @param file File(file) to upload as the profile image.
     */
    private void saveProfileImageToServer(final File file) {

        // The loader is shown before the connectivity check. The no-network branch, onResponse and
        // onFailure each hide it.
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                //creating request body for file
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

                Log.e(TAG, "onNetworkAvailable: requestFIle " + savedpath + "\n file " + file);

                //creating the actual part for retrofit request
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                Log.e(TAG, "onNetworkAvailable: body " + body);

                //Creating part form field
                RequestBody agentId = RequestBody.create(MediaType.parse("text/plain"), userId);

                Call<SaveImageResponseModel> call = mService.updateProfileImage(body, agentId);
                call.enqueue(new Callback<SaveImageResponseModel>() {
                    @Override
                    public void onResponse(Call<SaveImageResponseModel> call, Response<SaveImageResponseModel> response) {
                        hideLoader();
                        // The loader is hidden before this check, so it is cleared even when the
                        // fragment has left its activity. The UI code below needs getActivity and
                        // getString, so it is skipped in that case.
                        if (!isAdded()) return;
                        if (null != response) {
                            SaveImageResponseModel apiResponse = response.body();
                            // A true status means getData holds the uploaded image's URL. That URL
                            // is displayed here and saved as "imageURL", which onCreateView loads
                            // on later visits.
                            if (null != apiResponse && apiResponse.getStatus()) {
                                Log.e(TAG, "onRequestSuccess: " + apiResponse);
                                Glide.with(getActivity())
                                        .load(apiResponse.getData())
                                        .into(fragmentMyProfileBinding.imageViewProfile);

                                //after uploading the file we delete the local image file
                                if (file.exists()) {
                                    // Only the compressed upload copy passed to this method is
                                    // deleted. The originally picked image is not touched here.
                                    file.delete();
                                }

                                SharedPrefUtils.saveStringInSP(Objects.requireNonNull(getActivity()),
                                        "imageURL", apiResponse.getData());

                                DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.image_upload_success));
                            } else if (null != apiResponse && !apiResponse.getStatus()) {
                                // The server's own message is shown when it answers with a false
                                // status. A missing body falls through to the generic no-data
                                // text.
                                Toast.makeText(getActivity(), apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.noDataError), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.noDataError), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<SaveImageResponseModel> call, Throwable t) {
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        if (!isAdded()) return;
                        // Transport failures show only the generic error text. The detail goes to
                        // the log above.
                        Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onNetworkNotAvailable() {
                // No request is made without a network. The picture keeps the local preview that
                // assignImageToView set.
                Toast.makeText(getActivity(), getString(R.string.noNetworkMessage), Toast.LENGTH_SHORT).show();
                hideLoader();
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, because onCreateView uses it to set the
        // profile title. Any other host makes the fragment throw as soon as it attaches.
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
        // Clearing the reference avoids holding the detached activity. Callers check for null
        // before using it.
        mListener = null;
    }


    /**
     * On Click Listener over View.
     * @param v  View on which perform click.
     */
    @Override
    public void onClick(View v) {
        // Dispatch is by view id. The date field opens a past-date picker, the password row
        // navigates, and the submit button validates and sends.
        switch (v.getId()) {
            case R.id.edProfileDateOfBirth:
                DialogUtils.showPastDate(fragmentMyProfileBinding.edProfileDateOfBirth, getActivity());
                break;

            case R.id.edProfileUpdatePassword:
                Utils.navigateFragment(new ChangePasswordFragment(), ChangePasswordFragment.TAG, null, Objects.requireNonNull(getActivity()));
                break;
                // Checks run in order: name, email, mobile, date of birth. The first failure shows
                // its snackbar, focuses that field and ends the click without a request.
                case R.id.btnSubmitUpdateProfile:
                if (Objects.requireNonNull(fragmentMyProfileBinding.edProfileName.getText()).toString().trim().length() == 0) {
                    DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.user_validation));
                    fragmentMyProfileBinding.edProfileName.requestFocus();
                }
                else if (Objects.requireNonNull(fragmentMyProfileBinding.edProfileEmail.getText()).toString().trim().length() == 0
                        || !fragmentMyProfileBinding.edProfileEmail.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.email_validation));
                    fragmentMyProfileBinding.edProfileEmail.requestFocus();

                }
                else if (Objects.requireNonNull(fragmentMyProfileBinding.edProfileMobile.getText()).toString().trim().length() == 0 || fragmentMyProfileBinding.edProfileMobile.getText().toString().trim().length() != 10) {
                    DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.mobile_validation));
                    fragmentMyProfileBinding.edProfileMobile.requestFocus();

                }
                else if (Objects.requireNonNull(fragmentMyProfileBinding.edProfileDateOfBirth.getText()).toString().trim().length() == 0 ||
                        fragmentMyProfileBinding.edProfileDateOfBirth.getText().toString().trim().equalsIgnoreCase("dd-MM-yyyy")) {
                    DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.dob_validation));
                    fragmentMyProfileBinding.edProfileDateOfBirth.requestFocus();
                } else {
                    enteredName = fragmentMyProfileBinding.edProfileName.getText().toString().trim();
                    enteredEmailId = fragmentMyProfileBinding.edProfileEmail.getText().toString().trim();
                    enteredPhoneNumber = fragmentMyProfileBinding.edProfileMobile.getText().toString().trim();
                    enteredDOB = fragmentMyProfileBinding.edProfileDateOfBirth.getText().toString().trim();
                    // The date is re-encoded for the server, e.g. "07-03-1990" becomes
                    // "1990-03-07". SimpleDateFormat is lenient by default, so "31-02-1990" would
                    // roll over to "1990-03-03".
                    try {
                        SimpleDateFormat shownFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        Date dateOfBirth = shownFormat.parse(enteredDOB);
                        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String dateString = serverFormat.format(dateOfBirth);
                        updateProfile(enteredName, enteredEmailId, enteredPhoneNumber, dateString);
                    } catch (ParseException e) {
                        // On a parse failure only the stack trace is printed. No message is shown
                        // and no request is sent.
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * For updating the profile of the user into database from profile fragment.
     * @param enteredName user entered name after changing it into edit profile fragment.
     * @param enteredEmailId user entered email-id after changing it into edit profile fragment.
     * @param enteredPhoneNumber user entered phone number after changing it into edit profile fragment.
     * @param dateString user entered date of birth after changing it into edit profile fragment.
     */
    private void updateProfile(final String enteredName, final String enteredEmailId, final String enteredPhoneNumber, final String dateString) {

        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                // The request carries the stored user id with the entered values and the
                // yyyy-MM-dd date.
                UpdateProfileModel updateProfileModel = new UpdateProfileModel(userId, enteredName, enteredEmailId, enteredPhoneNumber, dateString);

                mService.updateProfile(updateProfileModel).enqueue(new Callback<DataIntegerBaseResponse>() {
                    @Override
                    public void onResponse(Call<DataIntegerBaseResponse> call, Response<DataIntegerBaseResponse> response) {
                        hideLoader();
                        // As with the image upload, the loader is cleared first, and UI work is
                        // skipped once the fragment is no longer added.
                        if (!isAdded()) return;
                        if (null != response) {
                            Log.e(TAG, "onResponse: " + response);
                            DataIntegerBaseResponse apiResponse = response.body();
                            // Stored profile values are overwritten only when the server reports
                            // success. They are stored as the trimmed values that were entered.
                            if ((apiResponse != null) && (apiResponse.getStatus())) {
                                SharedPrefUtils.saveStringInSP(Objects.requireNonNull(getActivity()), "mc_Name", enteredName);
                                SharedPrefUtils.saveStringInSP(Objects.requireNonNull(getActivity()), "emailId", enteredEmailId);
                                SharedPrefUtils.saveStringInSP(Objects.requireNonNull(getActivity()), "mobileNumber", enteredPhoneNumber);
                                // Stored as the dd-MM-yyyy text shown and entered, as sign-in
                                // stores it; the server got the yyyy-MM-dd form.
                                SharedPrefUtils.saveStringInSP(Objects.requireNonNull(getActivity()), "dateOfBirth", enteredDOB);


                                // This success text is a literal string, not a string resource
                                // like the other messages.
                                DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, "Profile Updated Successfully.");
                                Log.e(TAG, "onRequestSuccess: apiResponse " + apiResponse);
                            } else {
                                // A null body and a false status both end here with the same
                                // no-data message.
                                DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.noDataError));
                            }

                        } else {
                            DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.error));
                        }

                    }

                    @Override
                    public void onFailure(Call<DataIntegerBaseResponse> call, Throwable t) {
                        // On transport failure nothing is shown to the user. The loader is hidden
                        // and the message is only logged.
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                // The no-network branch reports through a snackbar, unlike the image upload, which
                // uses a toast.
                DialogUtils.setSnackBar(fragmentMyProfileBinding.nestedScrollView, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });

    }


}
