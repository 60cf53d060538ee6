/*
 * Turns LessonTable rows into list rows whose label and click action come from database lookups
 * made at every bind and every click. onBindViewHolder and onViewClicked share the same checks
 * (isBought, the all-files check and isDownloading), so the label a row shows matches what a click
 * on it does. Part of the state lives outside the adapter, in MainActivity's static download flags
 * and VocabularyFragment's static selection list. After either changes, the caller has to notify
 * the adapter for rows to update.
 */
package com.galreren.scilla.clo_android.lessons;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.packages.PackagesActivity;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;

import java.util.List;

/**
 * Lesson rows for the lesson list and for the vocabulary and flashcard lesson pickers. Each row's
 * state comes from the database: bought (or free), all files downloaded, download progress, and
 * whether MainActivity is downloading it now. A ready lesson opens in the player (lesson list) or
 * is ticked into VocabularyFragment.selectedLessonList (pickers); a bought lesson that is not
 * downloaded starts its download; a lesson not bought opens the packages screen.
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.ViewHolder> {

    /**
     * The adapter calls this only for a bought lesson that still has missing files and is not the
     * one downloading now, passing the lesson's database id.
     */
    public interface LessonDownloadClickListener {
        void lessonDownloadClick(int lessonId);
    }

    /**
     * Set by VocabularyFragment when every ready lesson is ticked.
     */
    public boolean isSelectAll;
    private Fragment fragment;
    private Context context;
    /**
     * The caller's own list, refilled in place by the caller.
     */
    private List<LessonTable> lessonTables;
    /**
     * If equal to Constant.CALL_FROM_LESSON_FRAGMENT, the checkbox is hidden and a ready lesson
     * opens the player. Any other value shows the checkbox and makes a click toggle the selection.
     */
    private int callFrom;
    /**
     * Answers whether every file of a lesson id is on the device, and stores the current-lesson
     * preference.
     */
    private UtilityClass utilityClass;
    private LessonDownloadClickListener lessonDownloadClickListener;

    public LessonAdapter(Fragment fragment, Context context, List<LessonTable> lessonTables, int callFrom) {
        this.fragment = fragment;
        this.context = context;
        this.lessonTables = lessonTables;
        this.callFrom = callFrom;
        this.utilityClass = new UtilityClass(context);
    }

    /**
     * Must be set before a row that needs downloading can be clicked, because onViewClicked calls
     * it without a null check.
     */
    public void setLessonDownloadClickListener(LessonDownloadClickListener lessonDownloadClickListener) {
        this.lessonDownloadClickListener = lessonDownloadClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row root its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.lesson_recycler_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LessonTable lessonTable = lessonTables.get(position);
        // Html.fromHtml decodes tags and entities in the stored name, but string concatenation
        // keeps only its plain text. E.g. index 3 and "A &amp; B" give the lesson_player text
        // followed by " 3: A & B".
        holder.lessonName.setText(context.getString(R.string.lesson_player) + " " + lessonTable.getLessonIndex() + ": " + Html.fromHtml(lessonTable.getLessonName()));
        // Ready means bought and every file present. The same flag later decides whether the
        // picker checkbox can be ticked.
        boolean isReady = isBought(lessonTable) && utilityClass.isAllFileDwonloaded(lessonTable.getId());
        // Order matters: not bought wins over any file state, a ready lesson never shows as
        // downloading, and the progress query runs only for the lesson MainActivity is
        // downloading.
        if (!isBought(lessonTable)) {
            holder.lessonState.setText(R.string.lesson_buy);
        } else if (isReady) {
            holder.lessonState.setText(R.string.lesson_ready);
        } else if (isDownloading(lessonTable)) {
            // The cast drops any fractional part before the value fills lesson_downloading's
            // placeholder, e.g. 42.7 shows as 42.
            int progress = (int) CLORoomDatabase.getInstance(context).lessonTableDao().getProgress(lessonTable.getId());
            holder.lessonState.setText(context.getString(R.string.lesson_downloading, progress));
        } else {
            holder.lessonState.setText(R.string.lesson_download);
        }
        if (callFrom == Constant.CALL_FROM_LESSON_FRAGMENT) {
            holder.lessonCheck.setVisibility(View.GONE);
        } else {
            holder.lessonCheck.setVisibility(View.VISIBLE);
            // A disabled box still shows a tick if its id is in the list; setEnabled only blocks
            // touches on the box.
            holder.lessonCheck.setEnabled(isReady);
            // The tick comes from the shared static list, not from the holder, so a recycled row
            // shows the right state for its new lesson.
            holder.lessonCheck.setChecked(VocabularyFragment.selectedLessonList.contains(lessonTable.getId()));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list on each call, so after the caller refills it a notify call is
        // enough to show the new rows.
        return lessonTables.size();
    }

    private boolean isBought(LessonTable lessonTable) {
        // Runs a database query on the calling thread each time. Only the value 1 counts as
        // bought; any other value, e.g. 0, sends a click to the packages screen.
        return CLORoomDatabase.getInstance(context).lessonTableDao().isBuyLesson(lessonTable.getId()) == 1;
    }

    private boolean isDownloading(LessonTable lessonTable) {
        // Both values are static fields of MainActivity, holding one lesson id. At most one lesson
        // reads as downloading at a time, whichever screen started it.
        return MainActivity.isDownloading && MainActivity.lessonID == lessonTable.getId();
    }

    /**
     * Declared as an inner class, not static, so its click handler can reach the adapter's list,
     * fragment, context and helpers.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lesson_name)
        TextView lessonName;
        @BindView(R.id.lesson_state)
        TextView lessonState;
        @BindView(R.id.lesson_check)
        CheckBox lessonCheck;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields and wires the row click to onViewClicked before
            // onBindViewHolder uses the fields.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.lesson_recycler_item)
        public void onViewClicked() {
            // NO_POSITION (-1) while the list is changing: the click does nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Uses the position at click time, not at bind time, so the click still hits the right
            // lesson after rows move.
            LessonTable lessonTable = lessonTables.get(getAdapterPosition());
            if (!isBought(lessonTable)) {
                fragment.startActivity(new Intent(context, PackagesActivity.class));
            } else if (!utilityClass.isAllFileDwonloaded(lessonTable.getId())) {
                // A repeat click on the lesson already downloading is ignored. A click on a
                // different lesson while one downloads still calls the listener.
                if (!isDownloading(lessonTable)) {
                    lessonDownloadClickListener.lessonDownloadClick(lessonTable.getId());
                }
            } else if (callFrom == Constant.CALL_FROM_LESSON_FRAGMENT) {
                // The player opens the lesson at its place in the list of all lessons, which is
                // ordered by LessonIndex from 1.
                utilityClass.setPreferenceIntData(Constant.PRE_CURRENT_LESSON, lessonTable.getLessonIndex());
                ((MainActivity) context).pushFragment(LessonDetailFragment.newInstance(lessonTable.getLessonIndex() - 1), true, "LessonDetailFragment");
            } else {
                // Boxed as Integer so that remove deletes this id as a value. With a
                // List<Integer>, an int argument would pick remove-by-position instead.
                Integer lessonId = lessonTable.getId();
                if (VocabularyFragment.selectedLessonList.contains(lessonId)) {
                    VocabularyFragment.selectedLessonList.remove(lessonId);
                } else {
                    VocabularyFragment.selectedLessonList.add(lessonId);
                }
                // Rebinds only this row, so its checkbox reads the updated selection list.
                notifyItemChanged(getAdapterPosition());
            }
        }
    }
}
