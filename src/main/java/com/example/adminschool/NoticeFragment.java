/*
 * Shows the notice screen as eight image tiles, each wired in onCreateView to open an information
 * screen. Most tiles start an activity with no extras. The two event tiles start the same
 * EventActivity and differ only in their event_type_id extra. The vision tile instead shows a
 * popup through VmoActivity, anchored to this fragment's view. The inflated root is kept in a
 * field, so the later lookups and the popup all use that one view.
 */
package com.example.adminschool;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.adminschool.aboutus.AboutusActivity;
import com.example.adminschool.event.EventActivity;
import com.example.adminschool.facility.FacilityActivity;
import com.example.adminschool.holiday.HolidayActivity;
import com.example.adminschool.mess.MessActivity;
import com.example.adminschool.popup_message_dialog.PopupDialog;
import com.example.adminschool.popup_message_dialog.Styles;
import com.example.adminschool.vmo.VmoActivity;

public class NoticeFragment extends Fragment {
    ImageView visionstatementimage,ourMessage,aboutUs,upcomingevent,pastevents,holiday,academicprogram,facilitis;
    /**
     * Root of the inflated layout, stored so that the lookups below and the vision popup share it.
     */
    View view;
    /**
     * Holds the dialog instance that the vision tile later dismisses.
     */
    PopupDialog popupDialog;
    public NoticeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        this.view= view;


        visionstatementimage = (ImageView) view.findViewById(R.id.visionstatementimage);
        visionstatementimage.
                setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // Keeps one instance for dismissal, then configures and shows a
                                // transparent, non-cancelable progress dialog; it is dismissed
                                // within the same click, before the popup opens.
                                popupDialog = PopupDialog.getInstance(view.getContext());
                                PopupDialog.getInstance(view.getContext()).setStyle(Styles.PROGRESS)
                                        .setProgressDialogTint(Color.TRANSPARENT)
                                        .setCancelable(false)
                                        .showDialog();

                                popupDialog.dismissDialog();
                                // The vision content is drawn by calling showPopupWindow on a
                                // VmoActivity created here, with the fragment's root view as
                                // anchor, rather than by starting it as an activity.
                                VmoActivity vmo = new VmoActivity();
                                vmo.showPopupWindow(view);

                            }
                        }
                );
        ourMessage = (ImageView) this.view.findViewById(R.id.ourMessage);
        ourMessage.
                setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // The message, about-us, holiday, academic program and facility
                                // tiles all start their screen with no extras.
                                Intent intent = new Intent(view.getContext(), MessActivity.class);
                                startActivity(intent);

                            }
                        }
                );

        aboutUs = (ImageView) this.view.findViewById(R.id.aboutus);
        aboutUs.
                setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(view.getContext(), AboutusActivity.class);
                                startActivity(intent);

                            }
                        }
                );
        upcomingevent = (ImageView) this.view.findViewById(R.id.upcomingevent);
        upcomingevent.
                setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(view.getContext(), EventActivity .class);
                                // The upcoming tile sends "1" and the past tile below sends "2";
                                // these two tiles differ only in this extra.
                                intent.putExtra("event_type_id","1");
                                startActivity(intent);

                            }
                        }
                );
        pastevents = (ImageView) this.view.findViewById(R.id.pastevent);
        pastevents.
                setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(view.getContext(), EventActivity .class);
                                intent.putExtra("event_type_id","2");
                                startActivity(intent);

                            }
                        }
                );
        holiday = (ImageView) this.view.findViewById(R.id.holiday);
        holiday.
                setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(view.getContext(), HolidayActivity.class);
                                startActivity(intent);

                            }
                        }
                );


        academicprogram = (ImageView) this.view.findViewById(R.id.academicprogram);
        academicprogram.
                setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // Academicprogram lives in this package, so it needs no import.
                                Intent intent = new Intent(view.getContext(), Academicprogram.class);
                                startActivity(intent);

                            }
                        }
                );
        facilitis = (ImageView) this.view.findViewById(R.id.facilitis);
        facilitis.
                setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(view.getContext(), FacilityActivity.class);
                                startActivity(intent);

                            }
                        }
                );

        // Returns the stored root, the same object inflated above.
        return this.view;
    }
}
