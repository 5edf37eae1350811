/*
 * Shows the signed-in member's profile. It inflates the layout and reads the stored credentials,
 * then sends one profile request through ShopCallback. The view is returned at once. Only an
 * answer with error 0 reaches onSuccess, which fills the user name, a labelled details block and
 * the image.
 */
package com.alvaDex.artificial_soft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.model.ProfileInformationModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's profile: image, user name and the details that submitProfileInfo names.
 */
public class ProfileFragment extends Fragment {

    /** The profile's keys, as submitProfileInfo spells them, and their labels. */
    private static final String[][] DETAILS = {{"name", "Name"}, {"birth", "Birth"}, {"address", "Address"},
            {"profesasion", "Profession"}, {"nid", "NID"}, {"father_name", "Father's name"}, {"mother_name", "Mother's name"}};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The session's UserName, password and category are the credentials the profile request
        // below is sent with.
        HashMap<String, String> user = new AppSessionManager(requireContext()).getUserDetails();
        new ShopCallback<ProfileInformationModel>(requireContext()) {
            @Override
            protected void onSuccess(ProfileInformationModel body) {
                // The first row of searchResult is the profile, so a success answer must carry at
                // least one row.
                Map<String, String> profile = body.getSearchResult().get(0);
                ((TextView) view.findViewById(R.id.profile_user_name)).setText(profile.get("user_name"));
                // Each detail adds a trailing newline, so the trim below drops the last one.
                StringBuilder details = new StringBuilder();
                for (String[] detail : DETAILS) {
                    // Writes one "Label: value" line per DETAILS pair, in the array's order. A key
                    // absent from the row appends as "null", because StringBuilder writes a null
                    // String that way.
                    details.append(detail[1]).append(": ").append(profile.get(detail[0])).append('\n');
                }
                ((TextView) view.findViewById(R.id.profile_details)).setText(details.toString().trim());
                // The row's image is a path appended to BASE_URL. The default image is shown while
                // loading and again if the load fails.
                Glide.with(view).load(ApiUtils.BASE_URL + profile.get("image")).placeholder(R.drawable.profile_default_img)
                        .error(R.drawable.profile_default_img).into((ImageView) view.findViewById(R.id.profile_image));
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).getProfileData(user.get("UserName"), user.get("password"), user.get("category")));
        return view;
    }
}
