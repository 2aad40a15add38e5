/*
 * Builds one pager page as a vertical RecyclerView with light grey dividers, filled through
 * RingtoneAdapter with the SongDao rows of the page's category. The position must be set before
 * onCreateView runs. The host must be a MainActivity, because the adapter is handed the activity
 * cast to that type.
 */
package com.iapp.deshbhakti.ringtones.Independence.Day;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iapp.deshbakti.ringtones.Independence.Day.R;

import unnamed.DividerDecoration;
import unnamed.RingtoneAdapter;
import unnamed.SongDao;

/**
 * One tab: the ringtones of the category that follows its position (position 0 lists category
 * "1").
 */
public class GenralFragment extends Fragment {

    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_genral, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(Color.LTGRAY, getResources().getDisplayMetrics().density));
        SongDao songDao = new SongDao(getActivity());
        // The cast throws ClassCastException when the fragment sits in any other activity. The
        // list is read once, when the view is made.
        recyclerView.setAdapter(new RingtoneAdapter((MainActivity) getActivity(), songDao.getListItemsByCategory(String.valueOf(position + 1))));
        return recyclerView;
    }
}
