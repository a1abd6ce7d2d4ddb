/*
 * Pages through QuestionModel items; each page shows the question text, its answer options in a
 * nested QuestionTestAdapter and its dictionary entries as chips. setContent picks the options
 * layout from the question's answer type. The holder is also the options adapter's
 * OptionSelectListener: toggleSelection writes isSelected flags onto the question's option list
 * and then asks the options adapter to redraw.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmelia.drmind.R;

import app.chips.ChipAdapter;
import app.model.OptionModel;
import app.model.QuestionModel;
import app.ui.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ViewPagerTwoQAAdapter extends RecyclerView.Adapter {

    public FragmentActivity context;
    public List<QuestionModel> questions;
    /**
     * isAppBackground is read only in MyViewHolder's constructor, and selectionMode is handed
     * unchanged to every QuestionTestAdapter.
     */
    public boolean isAppBackground;

    public int selectionMode;

    /**
     * Shared by all holders and overwritten on each setContent, so it holds the answer type of the
     * most recently bound question.
     */
    public int layoutType;

    public ViewPagerTwoQAAdapter(FragmentActivity context, List<QuestionModel> questions, boolean isAppBackground, int selectionMode) {
        this.context = context;
        this.questions = questions;
        this.isAppBackground = isAppBackground;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).setContent(questions.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.fragment_symptom_q_a_test, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Inner class so it can use the adapter's context, selectionMode, isAppBackground and
     * layoutType.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements QuestionTestAdapter.OptionSelectListener {

        public ChipAdapter dictionaryAdapter;
        public ArrayList<OptionModel> optionList;
        public HashMap<String, String> dictionaryMap = new HashMap<>();
        public QuestionTestAdapter questionAdapter;
        public View rootView;
        /**
         * Kept so that the grid spacing can be removed when the holder is bound again.
         */
        private SpacingItemDecoration spacingDecoration;

        @BindView(R.id.tv_question)
        public AppCompatTextView questionTextView;

        @BindView(R.id.rv_options_tv)
        public RecyclerView recyclerViewQuestions;

        @BindView(R.id.rv_dictionary)
        public RecyclerView rvDictionary;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            rootView = view;
            if (isAppBackground)
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_background));
            else
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.grey_lightest));
        }

        public void setContent(QuestionModel questModel) {
            optionList = questModel.getOptions();
            layoutType = questModel.getTypeAnswer();
            questionTextView.setText(questModel.getQuestion());

            // Removing the previous bind's decoration first stops a recycled holder that is bound
            // to two grid questions in a row from stacking two decorations.
            if (spacingDecoration != null) {
                recyclerViewQuestions.removeItemDecoration(spacingDecoration);
                spacingDecoration = null;
            }
            // Answer types 1 and 2 get a vertical list; any other type gets a two-column grid with
            // a SpacingItemDecoration built from the _5dp size.
            if (layoutType == 1 || layoutType == 2)
                recyclerViewQuestions.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            else {
                recyclerViewQuestions.setLayoutManager(new GridLayoutManager(context, 2));
                int spacingLR = context.getResources().getDimensionPixelSize(R.dimen._5dp);
                spacingDecoration = new SpacingItemDecoration(spacingLR, 0);
                recyclerViewQuestions.addItemDecoration(spacingDecoration);
            }

            // init Symptom Test Options Adapter
            questionAdapter = new QuestionTestAdapter(context, recyclerViewQuestions, optionList, layoutType, this, selectionMode);
            // A new options adapter is made on each bind; it gets this holder as its listener and
            // this question's answer type.
            recyclerViewQuestions.setAdapter(questionAdapter);

            // dictionaryMap is reset to an empty map when the question has no dictionary, so
            // ChipAdapter never receives null.
            if (questModel.getDictionary() != null)
                dictionaryMap = questModel.getDictionary();
            else
                dictionaryMap = new HashMap<>();

            // The chip row is rebuilt with a horizontal LinearLayoutManager on every bind.
            dictionaryAdapter = new ChipAdapter(context, dictionaryMap);
            rvDictionary.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
            rvDictionary.setAdapter(dictionaryAdapter);

        }


        @Override
        public void toggleSelection(int position, int type) {

            Timber.i("selected %s", position + "type:" + type);
            Timber.i("size of list %s", optionList.size());

            // Types 2 and 4 act as multi-select: only the option at position flips, so
            // [true,false,false] with position 1 becomes [true,true,false]. Any other type is
            // single-select: position becomes true and every other option false, so the same input
            // gives [false,true,false].
            if (type == 4 || type == 2) {
                // A position outside the list matches no index, so this loop changes nothing,
                // while the single-select loop below would clear every option.
                for (int p = 0; p < optionList.size(); p++) {
                    if (position == p) {
                        boolean isSelected = !optionList.get(p).isSelected;
                        Timber.i("MULTI %s", isSelected);
                        optionList.get(p).isSelected = isSelected;
                        break;
                    }
                }
            } else {
                for (int p = 0; p < optionList.size(); p++) {
                    if (position == p) {
                        Timber.i("TRUE : %s", p);
                        optionList.get(position).isSelected = true;
                    } else {
                        Timber.i("false : %s", p);
                        optionList.get(p).isSelected = false;
                    }
                }
            }

            Timber.i("LIS STATE %s", optionList.toString());
            // notifyDataSetChanged redraws every option row, since the single-select branch can
            // change all of them.
            questionAdapter.notifyDataSetChanged();

        }

    }


}
