/*
 * Lists lessons in a vertical RecyclerView, keeping only those whose index lies inside some
 * package's range. onCreateView injects the presenter, sets the orientation, binds the views and
 * attaches a LessonAdapter backed by lessonTables. onResume gives the presenter this view, reloads
 * lessons and packages, refills that list and refreshes the adapter. The host must be a
 * MainActivity, whose listener and bottomNavigation are used.
 */
package com.galreren.scilla.clo_android.lessons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.AboutUs;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;
import com.galreren.scilla.clo_android.root.App;
import com.galreren.scilla.clo_android.utility.Constant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LessonsFragment extends Fragment implements LessonFragmentMVP.View {

    public static final String MESSAGE_PROGRESS = "message_progress";
     Unbinder unbinder;
    public LessonAdapter lessonAdapter;
    /**
     * Backs lessonAdapter; each resume clears and refills it in place instead of reassigning it.
     */
    private List<LessonTable> lessonTables = new ArrayList<>();
    private List<PackageTable> packageTables = new ArrayList<>();
    private Context context;

    @BindView(R.id.setting_button)
    ImageView settingButton;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.package_recyclerview)
    RecyclerView lessonRecyclerview;
    @Inject
    LessonFragmentMVP.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lessons, container, false);

        // Skipped when the fragment is detached; presenter is set only by this inject call, and
        // onResume uses it without a check.
        if (getActivity() != null) {
            ((App) getActivity().getApplication()).getComponent().inject(this);

            // Boolean.valueOf yields true only for the text "true" in any letter case, so any
            // other resource value locks the screen to portrait.
            if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        unbinder = ButterKnife.bind(this, view);
        lessonAdapter = new LessonAdapter(this, context, lessonTables, Constant.CALL_FROM_LESSON_FRAGMENT);
        // Casts the host to MainActivity to share its lesson download listener with the adapter.
        lessonAdapter.setLessonDownloadClickListener(((MainActivity)getActivity()).getMainActivityListener());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lessonRecyclerview.setLayoutManager(layoutManager);
        lessonRecyclerview.setItemAnimator(new DefaultItemAnimator());
        lessonRecyclerview.setAdapter(lessonAdapter);
        settingButton.setVisibility(View.GONE);
        aboutUs.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is handed to the presenter before any data is read from it.
        presenter.setView(this);
        List<LessonTable> list = new ArrayList<>(0);
        lessonTables.clear();
        packageTables.clear();
        // A null from either call leaves that list empty after the clears above.
        if (presenter.getlessonData() != null) {
            list.addAll(presenter.getlessonData());
        }
        if (presenter.getPackageTableData() != null) {
            packageTables.addAll(presenter.getPackageTableData());
        }

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < packageTables.size(); j++) {
                    // A lesson is kept when its index lies within a package's inclusive lessonFrom
                    // to lessonTo range. It is compared only with the last added lesson, so a
                    // lesson matched by several packages is added once. Example: packages 1–5 and
                    // 4–8 and lesson 4; the first match adds it, and the second finds index 4 at
                    // the end of the list and skips it. With no packages, nothing is shown.
                    if (list.get(i).getLessonIndex() >= packageTables.get(j).getLessonFrom() && list.get(i).getLessonIndex() <= packageTables.get(j).getLessonTo()) {
                        if (lessonTables.size() == 0) {
                            lessonTables.add(list.get(i));
                        } else {
                            if (list.get(i).getLessonIndex() != lessonTables.get(lessonTables.size() - 1).getLessonIndex()) {
                                lessonTables.add(list.get(i));
                            }

                        }

                    }
                }
            }
        }

        // The list is refreshed only after filtering ends, and then the MainActivity's bottom
        // navigation is hidden.
        lessonAdapter.notifyDataSetChanged();
        ((MainActivity) context).bottomNavigation.setVisibility(View.GONE);
    }


    public static Fragment newInstance() {
        return new LessonsFragment();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView; a second call would throw, because the
        // binding clears its target on the first.
        unbinder.unbind();
    }

    @OnClick(R.id.about_us)
    public void onViewClicked() {
        Intent aboutUsIntent = new Intent(context, AboutUs.class);
        startActivity(aboutUsIntent);
    }

    @OnClick(R.id.back_button)
    public void onBackClicked() {
        // Pops only when there is an entry, and does so at once instead of scheduling it.
        if(getActivity()!=null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
