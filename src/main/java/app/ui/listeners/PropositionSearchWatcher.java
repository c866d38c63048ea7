/*
 * Rebuilds the proposition list on each text change. An empty query shows the root propositions.
 * Otherwise, matches from all propositions are grouped by path in the fragment's map, the paths
 * are sorted with PropositionGroupComparator, and the list is flattened with a header entry before
 * each named group. Afterwards the session's selected proposition is re-selected, and the clear
 * button is shown only when there is text.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.trackoption.fragments.PropositionListFragment;

import session.SessionHolder;

import propositions.PropositionsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class PropositionSearchWatcher implements TextWatcher
{
    public final PropositionListFragment fragment;
    
    public PropositionSearchWatcher(final PropositionListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void afterTextChanged(final Editable editable) {
    }
    
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // The map is cleared first, so groups from the previous query do not mix with the new
        // matches.
        this.fragment.groupedPropositions.clear();
        final String lowerCase = charSequence.toString().toLowerCase();
        if (lowerCase.length() == 0) {
            final PropositionsAdapter h = this.fragment.adapter;
            h.items = Arrays.asList(this.fragment.rootPropositions);
            h.selectedPosition = -1;
            h.notifyDataSetChanged();
        }
        else {
            for (int i = 0; i < this.fragment.allPropositions.size(); ++i) {
                // Case-insensitive substring match on the name.
                if (this.fragment.allPropositions.get(i).getName().toLowerCase().contains(lowerCase)) {
                    ArrayList<Proposition> f = null;
                    if (this.fragment.groupedPropositions.containsKey(this.fragment.allPropositions.get(i).getPath())) {
                        f = this.fragment.groupedPropositions.get(this.fragment.allPropositions.get(i).getPath());
                    }
                    if (f == null) {
                        f = new ArrayList<Proposition>();
                    }
                    f.add(this.fragment.allPropositions.get(i));
                    this.fragment.groupedPropositions.put(this.fragment.allPropositions.get(i).getPath(), f);
                }
            }
            final ArrayList<Proposition> list = new ArrayList<Proposition>();
            final ArrayList<String> list2 = new ArrayList<String>();
            Iterator<Map.Entry<String, ArrayList<Proposition>>> iterator = this.fragment.groupedPropositions.entrySet().iterator();
            while (iterator.hasNext()) {
                list2.add(iterator.next().getKey());
            }
            // Sorting the collected keys sets the group order, whatever order the map iterates in.
            Collections.sort(list2, new PropositionGroupComparator());
            for (int j = 0; j < list2.size(); ++j) {
                // Items with an empty path get no header and are listed directly. For m1 on path
                // "" and m2, m3 on path "Ap", the list becomes m1, header "Ap", m2, m3, because ""
                // sorts first.
                if (!list2.get(j).equals("")) {
                    // Header rows are Proposition objects built from the "SEARCH_GROUP_ID" string
                    // and the path.
                    list.add(new Proposition("SEARCH_GROUP_ID", list2.get(j)));
                }
                list.addAll(this.fragment.groupedPropositions.get(list2.get(j)));
            }
            final PropositionsAdapter h2 = this.fragment.adapter;
            h2.items = list;
            // Setting -1 drops the old position before the session selection is applied again
            // below.
            h2.selectedPosition = -1;
            h2.notifyDataSetChanged();
        }
        final Proposition selectedProposition = (Proposition) SessionHolder.getSession().selectedProposition;
        if (selectedProposition != null) {
            this.fragment.adapter.setSelectedId(selectedProposition.getId());
        }
        if (lowerCase.length() == 0) {
            this.fragment.clearButton.setVisibility(8);
        }
        else {
            this.fragment.clearButton.setVisibility(0);
        }
    }
}
