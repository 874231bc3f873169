/*
 * Shows a four-column table of wire gauges against current ratings at three temperatures, with a
 * spinner that switches the three rating columns between copper and aluminium. onCreateView
 * inflates the layout, fills the spinner from two entries of a shared material array, sets fixed
 * header texts and defines six rating arrays that run parallel to the gauge column. A selection
 * listener then builds a new list adapter from the gauge column plus the three arrays for the
 * chosen material and puts it on the list view. The list gets no adapter until that listener first
 * runs.
 */
package com.jallezo.herbert.lists;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.adapter.AdapterList4Col;

/**
 * Fragment zum Darstellen von Tabellen, welche vier Spalten besitzen, von denen die erste Spalte
 * zum Beispiel Leiterquerschnitt der zugehörigen Metall angeben.
 * In den folgenden Spalten befinden sich Metalle und dopplen sich mit einem Layout und unterschiedlichen Daten.
 * Es muss also eher einen Spinner geben, um ein Metall auszuwählen.
 * Entsprechend muss jedes Element ein eigenes Array besitzen.
 */
public class fragment_list_4col_awg_amperage extends Fragment {

    public fragment_list_4col_awg_amperage() {
        // Required empty public constructor
    }

    /**
     * Builds the whole view in one pass: every array and the listener are locals, so the table is
     * rebuilt from scratch each time the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_fragment_list_4col_awg_amperage, container, false);

        //Erstelle einen Spinner, um zwischen Kupfer und Aluminium als Leitermaterial wählen zu können.
        String[] spinnerAwgStrings = {getResources().getStringArray(R.array.array_lists_resistivity_material)[2],
                getResources().getStringArray(R.array.array_lists_resistivity_material)[4]};
        // The spinner has only two entries, taken from positions 2 and 4 of the material array, so
        // positions 0 and 1 are the only ones the listener below handles; reordering these two
        // entries swaps which table each label shows.
        final Spinner spinner = (Spinner) view.findViewById(R.id.spinner_frag_list_4col_awg_material);
        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, spinnerAwgStrings);
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapterSpinner);

        //Setze Text der View.
        TextView textViewTitle = (TextView) view.findViewById(R.id.textView_title_layout_frag_list_4col);
        textViewTitle.setText(getString(R.string.string_AWG_Table_wire_size));
        // Column one holds the gauge label; columns two to four get fixed English headers naming
        // the temperature each rating column applies to.
        TextView textView_t1 = (TextView) view.findViewById(R.id.textView_t1_layout_frag_list_4col);
        textView_t1.setText(getString(R.string.string_AWG_number));
        TextView textView_t2 = (TextView) view.findViewById(R.id.textView_t2_layout_frag_list_4col);
        textView_t2.setText("Amps\n@ 60°C\n(140°F)");
        TextView textView_t3 = (TextView) view.findViewById(R.id.textView_t3_layout_frag_list_4col);
        textView_t3.setText("Amps\n@ 75°C\n(167°F)");
        TextView textView_t4 = (TextView) view.findViewById(R.id.textView_t4_layout_frag_list_4col);
        textView_t4.setText("Amps\n@ 90°C\n(194°F)");

        //Aus String.xml übernehmen bzw. einfügen.
        String[] strings_t1 =      {"14", "12", "10", "8", "6", "4", "3", "2", "1", "1/0", "2/0", "3/0", "4/0", "250", "300", "350", "500", "600", "750", "1000"};
        // Every rating array must stay at 20 entries, index-aligned with strings_t1, so entry i
        // belongs to gauge strings_t1[i]; for example index 9 is 1/0, rated 150 A in the copper 75
        // °C column. "---" fills cells that have no rating.
        String[] strings_t2copper =     {"15 A", "20 A", "30 A", "40 A", "55 A", "70 A", "85 A",  "95 A", "---", "---", "---", "---", "---", "---", "---" , "---" , "---", "---", "---", "---"};
        String[] strings_t3copper =     {"15 A", "20 A", "30 A", "50 A", "65 A", "85 A", "100 A", "115 A", "130 A", "150 A", "175 A", "200 A", "230 A", "255 A", "285 A", "310 A", "380 A", "420 A", "475 A", "545 A"};
        String[] strings_t4copper =     {"15 A", "20 A", "30 A", "55 A", "75 A", "95 A", "115 A", "130 A", "145 A", "170 A", "195 A", "225 A", "260 A", "290 A", "320 A", "350 A", "430 A", "475 A", "535 A", "615 A"};
        // The aluminium 60 °C column holds only "---", and the other two aluminium columns start
        // with "---" for the first gauge.
        String[] strings_t2aluminium =  {"---", "---", "---",  "---",  "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---" , "---" , "---", "---", "---", "---"};
        String[] strings_t3aluminium =  {"---", "15 A", "25 A", "40 A", "50 A", "65 A", "75 A",  "90 A", "100 A", "120 A", "135 A", "155 A", "180 A", "205 A", "230 A", "250 A", "310 A", "340 A", "385 A", "445 A"};
        String[] strings_t4aluminium =  {"---", "15 A", "25 A", "45 A", "55 A", "75 A", "85 A", "100 A", "115 A", "135 A", "150 A", "175 A", "205 A", "230 A", "260 A", "280 A", "350 A", "385 A", "435 A", "500 A"};

        ListView listView = (ListView) view.findViewById(R.id.listView_layout_frag_list_4col);
        final ListView finalListView = listView;
        // One-element array used as a holder: the anonymous listener can't reassign a captured
        // local, but it can replace element 0.
        final AdapterList4Col[] adapterListView = new AdapterList4Col[1];

        final AdapterView.OnItemSelectedListener spinnerListener;
        spinnerListener = new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection builds a fresh adapter over the same gauge array and swaps it
                // onto the list, so switching back and forth never reuses an old adapter.
                switch (position){
                    case 0: //Case Kupfer
                        adapterListView[0] = new AdapterList4Col(getActivity(), strings_t1, strings_t2copper, strings_t3copper, strings_t4copper);
                        finalListView.setAdapter(adapterListView[0]);
                        break;
                    case 1: //Case Aluminium
                        adapterListView[0] = new AdapterList4Col(getActivity(), strings_t1, strings_t2aluminium, strings_t3aluminium, strings_t4aluminium);
                        finalListView.setAdapter(adapterListView[0]);
                        break;
                    default: // Für andere cases, z.B. spinner.setselection
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            // Kann man leer lassen.
            }
        };
        // Android reports the spinner's initial selection to this listener after layout, which is
        // what first fills the list with the position 0 (copper) table.
        spinner.setOnItemSelectedListener(spinnerListener);



        return view;
    }

}
