/*
 * Binds name rows into a RecyclerView and serves as the SectionIndexer behind the index bar. The
 * constructor walks the list once, recording each new upper-case first letter with the position
 * where it first appears. The two section lookups map between those parallel lists. Each bind
 * shows gender and origin only in mode 3 and wires the row button to the DatabaseHelper singleton.
 * In mode 3 the button deletes the favourite by name and reloads the favourites; in other modes it
 * inserts the name and toasts whether it was new.
 */
package com.misaza.a100000babynames.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.a100000babynames.R;
import com.misaza.a100000babynames.fragments.FavoritesFragment;
import com.misaza.a100000babynames.utils.BabyName;
import com.misaza.a100000babynames.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of name and meaning. Mode 1 is the boy list and 2 the girl list, whose row button adds the
 * name to the favourites; mode 3 is the favourites list, which also shows gender and origin and
 * whose row button removes the name. The sections are the first letters of the names, for the
 * index bar.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> implements SectionIndexer {

    private final List<BabyName> babyNames;
    private final int mode;
    /**
     * Parallel to sectionPositions: sections[i] first occurs at sectionPositions[i], in order of
     * first appearance, so the letters are alphabetical only if the list is sorted.
     */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();

    public DataAdapter(List<BabyName> babyNames, int mode) {
        this.babyNames = babyNames;
        this.mode = mode;
        for (int i = 0; i < babyNames.size(); i++) {
            // Names must be non-empty, as substring(0, 1) throws on an empty one.
            String letter = babyNames.get(i).getName().substring(0, 1).toUpperCase();
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionPositions.add(i);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BabyName babyName = babyNames.get(position);
        holder.name.setText(babyName.getName());
        holder.meaning.setText(babyName.getMeaning());
        holder.gender.setText(babyName.getGender());
        holder.origin.setText(babyName.getOrigin());
        // Rows are recycled across binds, so visibility and button text are set on every bind, not
        // only in mode 3.
        holder.gender.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        holder.origin.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        holder.favorite.setText(mode == 3 ? R.string.remove_favorite : R.string.add_favorite);
        holder.favorite.setOnClickListener(v -> {
            Context context = v.getContext();
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            if (mode == 3) {
                databaseHelper.deleteFavoritesRow(babyName.getName());
                FavoritesFragment.loadData(context);
            } else {
                boolean added = databaseHelper.insertFavorites(babyName);
                // A false result from insertFavorites picks the favorite_exists toast.
                Toast.makeText(context, added ? R.string.favorite_added : R.string.favorite_exists,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return babyNames.size();
    }

    @Override
    public Object[] getSections() {
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sections.isEmpty()) {
            return 0;
        }
        // Clamps the index into the known sections: with 11 sections starting at positions 0, 2,
        // ..., 11, index 10 and index 15 both give 11.
        return sectionPositions.get(Math.max(0, Math.min(sectionIndex, sections.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Advances while the next section starts at or before position: with starts 0, 2, 3,
        // position 1 stays in section 0 and position 2 moves to 1.
        while (section + 1 < sectionPositions.size() && sectionPositions.get(section + 1) <= position) {
            section++;
        }
        return section;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView meaning;
        final TextView gender;
        final TextView origin;
        final Button favorite;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            meaning = itemView.findViewById(R.id.meaning);
            gender = itemView.findViewById(R.id.gender);
            origin = itemView.findViewById(R.id.origin);
            favorite = itemView.findViewById(R.id.favorite);
        }
    }
}
