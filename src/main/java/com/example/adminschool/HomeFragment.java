/*
 * Builds the home tab, where one box opens leave applications and another opens complaints. Each
 * click reads the admission id stored in the "loginDetails" preferences and sends a guest, whose
 * id is "0", to the login screen instead.
 */
package com.example.adminschool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.adminschool.complain.ComplainActivity;
import com.example.adminschool.leaveapp.LeaveappActivity;

public class HomeFragment extends Fragment {

        LinearLayout leaveApplication, myComplain;
        /**
         * Only the preferences object is kept here. The id is read inside each click, so an id
         * stored after the view was built still counts.
         */
        SharedPreferences pref;

        public HomeFragment() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            pref = getContext().getSharedPreferences("loginDetails", Context.MODE_PRIVATE);

            View view = inflater.inflate(R.layout.fragment_home, container, false);

// Leave Application
            leaveApplication = (LinearLayout) view.findViewById(R.id.leaveApplication);
            leaveApplication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Any stored id other than "0" counts as signed in. For example, "101" opens
                    // LeaveappActivity and "0" opens LoginActivity.
                    if (!pref.getString("admId", null).equals("0")) {
                        intent = new Intent(getContext(), LeaveappActivity.class);
                    } else {
                        intent = new Intent(getContext(), LoginActivity.class);
                    }

                    startActivity(intent);
                }
            });

// Complain
            myComplain = (LinearLayout) view.findViewById(R.id.myComplain);
            myComplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Makes the same check as the leave box, but a signed-in student goes to
                    // ComplainActivity.
                    if (!pref.getString("admId", null).equals("0")) {
                        intent = new Intent(getContext(), ComplainActivity.class);
                    } else {
                        intent = new Intent(getContext(), LoginActivity.class);
                    }

                    startActivity(intent);
                }
            });

            return view;
        }
    }
