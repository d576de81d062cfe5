/*
 * Builds a menu of five tiles: account, result, homework, routine and attendance. Each tile reads
 * the logged-in student from the "loginDetails" preferences when tapped and opens the matching
 * screen. A stored admission id of "0" sends every tile to LoginActivity instead. The result,
 * homework, routine and attendance tiles pass the same seven extras, taken from keys that
 * ServicesActivity.loadStudentInfo writes, while the account tile passes only the id as acc_id.
 * Preferences are read inside each click rather than in onCreateView, so values saved after the
 * menu was built still reach the opened screen.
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

import com.example.adminschool.ac.AccountActivity;
import com.example.adminschool.attendence.AttendenceActivity;
import com.example.adminschool.hw.HwActivity;
import com.example.adminschool.marksheet.Marksheet;
import com.example.adminschool.routine.RoutineActivity;

public class MenuFragment extends Fragment {

        String tmpAdmId;
        LinearLayout boxAc, boxRc, boxHw, boxRo, boxAt;
        /**
         * The same "loginDetails" store that ServicesActivity reads and writes; it is assigned in
         * onCreateView, before any tile listener can run.
         */
        SharedPreferences pref;

        public MenuFragment() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
          pref = getContext().getSharedPreferences("loginDetails", Context.MODE_PRIVATE);

            View view = inflater.inflate(R.layout.fragment_menu, container, false);

       // Account
            boxAc = (LinearLayout) view.findViewById(R.id.boxAc);

            boxAc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // "0" marks that no student is logged in, so the tap goes to the login screen;
                    // any other id opens the account screen for that id, passed as acc_id.
                    if (!pref.getString("admId", null).equals("0")) {
                        intent = new Intent(getContext(), AccountActivity.class);
                        intent.putExtra("acc_id", pref.getString("admId", null));
                    } else {
                        intent = new Intent(getContext(), LoginActivity.class);
                    }

                    startActivity(intent);
                }
            });


  // Result
            boxRc = (LinearLayout) view.findViewById(R.id.boxRc);
            boxRc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Same login check as the account tile; the seven extras built here are
                    // repeated for homework, routine and attendance, so a key change must be made
                    // in all four places to keep them alike.
                    if (!pref.getString("admId", null).equals("0")) {
                        intent = new Intent(getContext(), Marksheet.class);
                        intent.putExtra("std_name", pref.getString("std_name", null));
                        intent.putExtra("class_name", pref.getString("class_name", null));
                        intent.putExtra("section", pref.getString("section", null));
                        intent.putExtra("class_id", pref.getString("class_id", null));
                        intent.putExtra("roll_no", pref.getString("roll_no", null));
                        // The extra is named acad_year, but the preference key is gAcadYear, the
                        // name loadStudentInfo stores it under.
                        intent.putExtra("acad_year", pref.getString("gAcadYear", null));
                        intent.putExtra("adm_id", pref.getString("admId", null));

                    } else {
                        intent = new Intent(getContext(), LoginActivity.class);
                    }

                    startActivity(intent);
                }
            });


//Home Work

            boxHw = (LinearLayout) view.findViewById(R.id.boxHw);
            boxHw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Only the target activity differs from the result tile; the payload is
                    // identical.
                    if (!pref.getString("admId", null).equals("0")) {
                        intent = new Intent(getContext(), HwActivity.class);
                        intent.putExtra("std_name", pref.getString("std_name", null));
                        intent.putExtra("class_name", pref.getString("class_name", null));
                        intent.putExtra("section", pref.getString("section", null));
                        intent.putExtra("class_id", pref.getString("class_id", null));
                        intent.putExtra("roll_no", pref.getString("roll_no", null));
                        intent.putExtra("acad_year", pref.getString("gAcadYear", null));
                        intent.putExtra("adm_id", pref.getString("admId", null));

                    } else {
                        intent = new Intent(getContext(), LoginActivity.class);
                    }

                    startActivity(intent);
                }
            });


// Routine

            boxRo = (LinearLayout) view.findViewById(R.id.boxRo);
            boxRo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (!pref.getString("admId", null).equals("0")) {
                        intent = new Intent(getContext(), RoutineActivity.class);
                        intent.putExtra("std_name", pref.getString("std_name", null));
                        intent.putExtra("class_name", pref.getString("class_name", null));
                        intent.putExtra("section", pref.getString("section", null));
                        intent.putExtra("class_id", pref.getString("class_id", null));
                        intent.putExtra("roll_no", pref.getString("roll_no", null));
                        intent.putExtra("acad_year", pref.getString("gAcadYear", null));
                        intent.putExtra("adm_id", pref.getString("admId", null));

                    } else {
                        intent = new Intent(getContext(), LoginActivity.class);
                    }

                    startActivity(intent);
                }
            });


// Attendance

        boxAt = (LinearLayout) view.findViewById(R.id.boxAt);
        boxAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Attendance follows the same pattern: because every value is read at click time,
                // a student record saved by loadStudentInfo after this view was created is still
                // sent.
                if (!pref.getString("admId", null).equals("0")) {
                    intent = new Intent(getContext(), AttendenceActivity.class);
                    intent.putExtra("std_name", pref.getString("std_name", null));
                    intent.putExtra("class_name", pref.getString("class_name", null));
                    intent.putExtra("section", pref.getString("section", null));
                    intent.putExtra("class_id", pref.getString("class_id", null));
                    intent.putExtra("roll_no", pref.getString("roll_no", null));
                    intent.putExtra("acad_year", pref.getString("gAcadYear", null));
                    intent.putExtra("adm_id", pref.getString("admId", null));

                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }

                startActivity(intent);
            }
        });

            return view;
        }
    }
