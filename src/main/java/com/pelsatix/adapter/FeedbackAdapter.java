/*
 * Shows feedback entries, each with a user question section and an admin reply section, and hides
 * either section when its text is empty. The question time is the entry's created_on value unless
 * that value is empty or the all-zero timestamp. The admin section also needs a usable created_on,
 * but it displays responce_on as its time.
 */
package com.pelsatix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatix.R;
import com.pelsatix.beans.responseBean.AllFeedbacksResponse;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.SessionHolder> {

    private Context mContext;
    private List<AllFeedbacksResponse.ResultEntity> list;

    public FeedbackAdapter(Context context, List<AllFeedbacksResponse.ResultEntity> feedbackList) {
        mContext = context;
        list = feedbackList;
    }


    @Override
    public SessionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(mContext).inflate(R.layout.feedback_cell_layout, parent, false);
        return new SessionHolder(v1);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows changes the caller makes, once a
        // notify call is made.
        return list.size();
    }

    @Override
    public void onBindViewHolder(SessionHolder holder, int position) {

        // A null entry is skipped, leaving a recycled row showing whatever it last displayed.
        final AllFeedbacksResponse.ResultEntity feedbackEntry = list.get(position);

        if (feedbackEntry != null) {
            String userQuestion = null;

            // Null or empty user feedback collapses the question section with GONE, so it takes no
            // space.
            if (!TextUtils.isEmpty(feedbackEntry.getUser_feedback())) {
                holder.mUserQuestionLayout.setVisibility(View.VISIBLE);
                userQuestion = feedbackEntry.getUser_feedback();
                if (!TextUtils.isEmpty(userQuestion)) {
                    holder.mUserQuestion.setText(userQuestion);
                }
                String date = feedbackEntry.getCreated_on();
                // Any exception while setting the time is swallowed, and the time text keeps its
                // previous value.
                try {
                    // The all-zero timestamp counts as no date, so the time is left empty.
                    if (!TextUtils.isEmpty(date) && !date.equalsIgnoreCase("0000-00-00 00:00:00")) {
                        holder.mUserQuestionTime.setText(date);
                    } else {
                        holder.mUserQuestionTime.setText("");
                    }
                } catch (Exception e) {

                }
            } else {
                holder.mUserQuestionLayout.setVisibility(View.GONE);
            }


            // Admin Section
            String adminReplyDate = feedbackEntry.getCreated_on();
            // Reply text must be present and created_on must be a real date, for example
            // "2020-01-05 10:00:00", or the admin section is hidden; the shown time is then read
            // from responce_on.
            String adminReply = feedbackEntry.getAdmin_feedback();
            if (TextUtils.isEmpty(adminReply) || TextUtils.isEmpty(adminReplyDate) || adminReplyDate.equalsIgnoreCase("0000-00-00 00:00:00")) {

                holder.mAdminAnswerLayout.setVisibility(View.GONE);
            } else {
                holder.mAdminAnswerLayout.setVisibility(View.VISIBLE);
                holder.mAdminAnswer.setText(adminReply);
                holder.mAdminAnswerTime.setText(feedbackEntry.getResponce_on());
            }
        }

    }

    public class SessionHolder extends RecyclerView.ViewHolder {

        private TextView mUserQuestion;
        private TextView mAdminAnswer;
        private TextView mUserQuestionTime;
        private TextView mAdminAnswerTime;
        private LinearLayout mUserQuestionLayout;
        private LinearLayout mAdminAnswerLayout;

        public SessionHolder(View itemView) {
            super(itemView);

            mUserQuestion = (TextView) itemView.findViewById(R.id.user_question);
            mAdminAnswer = (TextView) itemView.findViewById(R.id.admin_response);
            mUserQuestionTime = (TextView) itemView.findViewById(R.id.user_question_time);
            mAdminAnswerTime = (TextView) itemView.findViewById(R.id.admin_response_time);
            mUserQuestionLayout = (LinearLayout) itemView.findViewById(R.id.user_comment_layout);
            mAdminAnswerLayout = (LinearLayout) itemView.findViewById(R.id.admin_reply_layout);
        }
    }
}
