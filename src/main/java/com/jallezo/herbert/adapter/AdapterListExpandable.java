/*
 * Adapts a header list, plus a map from header text to child texts, for an expandable list. Each
 * group shows headers[g], and its children are looked up in the map by that text, so two equal
 * headers share one child list. Views are recycled and refilled, ids are plain positions, and
 * children can't be selected.
 */
package com.jallezo.herbert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jallezo.herbert.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Headers in the order of the header list, each with the children the map holds for its text. A
 * header with no entry in the map has no children.
 */
public class AdapterListExpandable extends BaseExpandableListAdapter
{

    private Context ctx;
    private List<String> headers;
    /**
     * Keyed by header text, not by position. A header missing from the map counts as having no
     * children.
     */
    private HashMap<String, ArrayList<String>> children;

    public AdapterListExpandable(Context context, List<String> headers, HashMap<String, ArrayList<String>> children)
    {
        this.ctx = context;
        this.headers = headers;
        this.children = children;
    }

    @Override
    public int getGroupCount()
    {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A missing key gives 0 instead of failing. For example, headers [A, B] with only A in the
        // map gives B no children.
        ArrayList<String> list = children.get(headers.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // There is no null check here. getChildrenCount reports 0 for a header without an entry,
        // so the list asks for no child of it.
        return children.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are positions, so they are reported as unstable: changing the header list moves
        // them.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if (convertView == null)
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_list_expandable_group, parent, false);

        ((TextView) convertView.findViewById(R.id.textView_item_list_expandable_group)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        if (convertView == null)
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_list_expandable_child, parent, false);

        ((TextView) convertView.findViewById(R.id.textView_item_list_expandable_child)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Child rows are for display only and can't be selected.
        return false;
    }

}
