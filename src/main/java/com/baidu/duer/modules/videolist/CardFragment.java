package com.baidu.duer.modules.videolist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.duer.core.R;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.modules.videolist.view.CardRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page of BaseData items in a six-column vertical grid, where Recommends items span two
 * columns and every other item spans one. When the page becomes the user-visible page, it restores
 * the focus position stored in FocusRemember. Resuming refreshes the host VideoListActivity, and
 * pausing disables custom user interactions through AssistantApi.
 */
public class CardFragment extends CardBaseFragment {

    private CardRecyclerView recyclerView;
    private MovieListAdapter adapter;
    /**
     * The adapter is built on this same list instance, and setPage refills it in place instead of
     * replacing it.
     */
    private final List<BaseData> page = new ArrayList<>();

    private void createData(RecyclerView targetView) {
        adapter = new MovieListAdapter(getActivity(), page);
        targetView.setAdapter(adapter);
    }

    /**
     * Needs at least one item, because the recommend count is read from the first item. A missing
     * or empty stored focus leaves the focus where it is.
     */
    private void getFocus() {
        if (page.size() > 0) {
            int size = page.get(0).getRecommendSize();
            String focus = FocusRemember.getFocus("switch_page_focus_rem", "");
            Log.e("directive", focus + "CardFragment");
            if (focus == null || focus.length() == 0) {
                return;
            }
            // stored as "row=column"
            String[] xy = focus.split("=");
            int x = Integer.parseInt(xy[0]);
            int y = Integer.parseInt(xy[1]);
            int posFocus = 0;
            // Rows are 6 columns wide and each of the size recommends takes two, so the column is
            // shifted by size. Example: with size 2, x=1 and y=1 give 1 + 6 - 2 = 5, which is
            // child 4, and x=0 and y=5 give 3, which is child 2.
            if (size == 0) {
                posFocus = y + x * 6;
            } else {
                posFocus = y + x * 6 - size;
            }
            // posFocus is 1-based, and 0 or less means there is nothing to focus. getChildAt
            // counts only the children currently laid out in the RecyclerView.
            if (posFocus >= 1) {
                Log.e("Focus", "requestFocus=" + posFocus + "___location:" + x + "=" + y);
                View fview = recyclerView.getChildAt(posFocus - 1);
                if (fview != null) {
                    fview.requestFocus();
                }
            }
        }
    }

    private void upLoadUiContext() {
    }

    private void updateActivityVisible() {
        FragmentActivity activity = getActivity();
        if (activity instanceof VideoListActivity) {
            ((VideoListActivity) activity).visibleSetting();
        }
    }

    public CardRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Padding is added while clipping is turned off, so items can draw past the edges and
        // content scrolls under the padding.
        int dp20 = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_20);
        recyclerView = new CardRecyclerView(requireContext());
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setPadding(dp20, dp20, dp20, dp20);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads page by adapter position, so page must always match the item count the
                // adapter reports.
                BaseData baseData = page.get(position);
                if (baseData instanceof Recommends) {
                    return 2;
                }
                return 1;
            }
        });
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        createData(recyclerView);
        return recyclerView;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Each time the fragment leaves view, custom user interactions are turned off through the
        // global event handler.
        AssistantApi.getEventHandler().disableCustomUserInteractions();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        updateActivityVisible();
        upLoadUiContext();
    }

    @Override
    public void onFragmentVisibleChange() {
        super.onFragmentVisibleChange();
        // Runs only when setUserVisibleHint(true) arrives after onResume, which is the moment the
        // pager makes this page current.
        getFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refills the list in place before the view exists, as instantiateItem does, and notifies the
     * adapter only once one has been created.
     */
    public void setPage(List<BaseData> page) {
        this.page.clear();
        this.page.addAll(page);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
