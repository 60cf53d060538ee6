/*
 * Shows the dashboard tiles in a RecyclerView and turns a tap on a tile into navigation. The rows
 * come from the DashBoardDataModel list built by DashBoardFragment; binding sets each title and
 * looks up the drawable from the icon name. The current-lesson preference decides the shape of
 * that list. When it is not -1, a resume tile sits at index 0 and every other tile moves down one,
 * so the click handler has two switch tables offset by one. The last tile either logs out in place
 * or opens LoginActivity.
 */
package com.galreren.scilla.clo_android.dashboard;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.lessons.LessonsFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.loginActivity.LoginActivity;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;

import java.util.ArrayList;

public class DashBoardAdapter extends RecyclerView.Adapter<DashBoardAdapter.ViewHolder> {
    private Context context;
    private ArrayList<DashBoardDataModel> dashBoardDataModels;
    private UtilityClass utilityClass;
    /**
     * Menu whose items are checked to match the chosen screen. It can be null, and every use
     * checks for that first.
     */
    private Menu menu;
    /**
     * Owning fragment, called for logout when the login tile is tapped while logged in.
     */
    private DashBoardFragment dashBoardFragment;

    public DashBoardAdapter(Context context, ArrayList<DashBoardDataModel> dashBoardDataModels, Menu menu, DashBoardFragment dashBoardFragment) {
        this.context = context;
        // The list reference is kept, not copied, so the fragment's edits in onResume and the
        // removals here change what is shown after notifyDataSetChanged.
        this.dashBoardDataModels = dashBoardDataModels;
        this.utilityClass = new UtilityClass(context);
        this.menu = menu;
        this.dashBoardFragment = dashBoardFragment;
    }


    @NonNull
    @Override
    public DashBoardAdapter.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent,
                       int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.dashboard_recycler_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashBoardAdapter.ViewHolder holder,
                                 int position) {

        holder.header.setText(dashBoardDataModels.get(position).getHeaderName());
        // getIdentifier turns a drawable name such as img_login into a resource id in this
        // package, and returns 0 for a name it cannot find.
        int resourceId = context.getResources().getIdentifier(dashBoardDataModels.get(position).getImageIcon(), "drawable", context.getPackageName());
        Glide.with(context).load(resourceId).into(holder.dashboardItemIcon);
        // Row 0 gets the lesson number appended only while a lesson is stored, because only then
        // is it the resume tile. For example, header H with stored lesson 3 shows "H 3".
        if (position == 0 && utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) != -1) {
            holder.header.setText(dashBoardDataModels.get(position).getHeaderName() + " " + utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON));
        }
    }


    @Override
    public int getItemCount() {
        return dashBoardDataModels.size();
    }

    // The ViewHolder class keeps the related references together.
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        TextView header;
        @BindView(R.id.dashboard_item_icon)
        ImageView dashboardItemIcon;

        /**
         * Binding runs once per inflated row: it fills header and dashboardItemIcon and hooks the
         * row click to onViewClicked.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is read at click time, so the chosen tile follows the list after inserts
         * and removals. A holder with no position gives -1, which matches no case, so nothing
         * happens.
         */
        @OnClick(R.id.dashboard_recycler_item)
        public void onViewClicked() {
            // With a stored lesson the list the fragment builds has five tiles: 0 resume, 1
            // lessons, 2 vocabulary, 3 flashcards and 4 login. The else branch handles the
            // four-tile list.
            if (utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) != -1) {
                switch (getAdapterPosition()) {
                    // Resume tile: the stored lesson number minus one goes to
                    // LessonDetailFragment, so a stored 3 passes 2. Menu item 1 is checked, as for
                    // the lessons screen.
                    case 0:
                        ((MainActivity) context).pushFragment(LessonDetailFragment.newInstance(utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) - 1), true, "LessonDetailFragment");
                        if (menu != null) {
                            menu.getItem(1).setChecked(true);
                        }
                        break;
                    case 1:
                        ((MainActivity) context).pushFragment(LessonsFragment.newInstance(), true, "LessonsFragment");
                        if (menu != null) {
                            menu.getItem(1).setChecked(true);
                        }
                        break;
                    // The vocabulary and flashcard tiles both open VocabularyFragment and are told
                    // apart by the call-from constant and the tag. Menu items 2 and 3 mark them.
                    case 2:
                        ((MainActivity) context).pushFragment(VocabularyFragment.newInstance(Constant.CALL_FROM_VOCABULARY_FRAGMENT, menu), true, "VocabularyFragment");
                        if (menu != null) {
                            menu.getItem(2).setChecked(true);
                        }
                        break;
                    case 3:
                        // This runs before pushFragment, so the question list is already empty
                        // when the flashcard screen is created.
                        utilityClass.setPreferenceStringData(Constant.PRE_FLASH_LIST_QUESTION_LIST, "");
                        ((MainActivity) context).pushFragment(VocabularyFragment.newInstance(Constant.CALL_FROM_FLASHCARD_FRAGMENT, menu), true, "FlashcardDetailFragment");
                        if (menu != null) {
                            menu.getItem(3).setChecked(true);
                        }
                        break;
                    case 4:
                        // When logged in, the fragment's logout runs first, then the tile switches
                        // back to the login icon and text and the login flag is cleared. Otherwise
                        // LoginActivity starts, and the fragment's onResume later sets the tile
                        // from the flag.
                        if (utilityClass.getPreferenceBooleanData(Constant.PRE_LOGIN_KEY)) {
                            dashBoardFragment.logout();
                            dashBoardDataModels.get(4).setImageIcon("img_login");
                            dashBoardDataModels.get(4).setHeaderName(context.getResources().getString(R.string.dash_login));
                            utilityClass.setPreferenceBooleanData(Constant.PRE_LOGIN_KEY, false);
                            // A stored lesson above 3 is reset to -1 and the resume tile at index
                            // 0 is removed, so the list drops back to four tiles. For example,
                            // lesson 5 is reset and removed, while lesson 2 keeps both the
                            // preference and the tile.
                            if (utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) > 3) {
                                utilityClass.setPreferenceIntData(Constant.PRE_CURRENT_LESSON, -1);
                                dashBoardDataModels.remove(0);
                            }
                            // Every row is redrawn because a tile's content, and possibly the list
                            // length, changed.
                            notifyDataSetChanged();

                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                }
            } else {
                switch (getAdapterPosition()) {
                    case 0:
                        ((MainActivity) context).pushFragment(LessonsFragment.newInstance(), true, "LessonsFragment");
                        if (menu != null) {
                            menu.getItem(1).setChecked(true);
                        }
                        break;
                    case 1:
                        ((MainActivity) context).pushFragment(VocabularyFragment.newInstance(Constant.CALL_FROM_VOCABULARY_FRAGMENT, menu), true, "VocabularyFragment");
                        if (menu != null) {
                            menu.getItem(2).setChecked(true);
                        }
                        break;
                    case 2:
                        utilityClass.setPreferenceStringData(Constant.PRE_FLASH_LIST_QUESTION_LIST, "");
                        ((MainActivity) context).pushFragment(VocabularyFragment.newInstance(Constant.CALL_FROM_FLASHCARD_FRAGMENT, menu), true, "FlashcardDetailFragment");
                        if (menu != null) {
                            menu.getItem(3).setChecked(true);
                        }
                        break;
                    // Without a resume tile the login tile is at index 3. The steps mirror the
                    // five-tile case, except that no tile is removed and the lesson preference is
                    // set to -1 without any test.
                    case 3:
                        if (utilityClass.getPreferenceBooleanData(Constant.PRE_LOGIN_KEY)) {
                            dashBoardFragment.logout();
                            dashBoardDataModels.get(3).setImageIcon("img_login");
                            dashBoardDataModels.get(3).setHeaderName(context.getResources().getString(R.string.dash_login));
                            utilityClass.setPreferenceBooleanData(Constant.PRE_LOGIN_KEY, false);
                            utilityClass.setPreferenceIntData(Constant.PRE_CURRENT_LESSON, -1);
                            notifyDataSetChanged();

                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                }

            }
        }
    }
}
