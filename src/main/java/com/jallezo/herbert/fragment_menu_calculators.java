/*
 * Builds the calculator menu: a two-column grid of tiles made from two parallel resource arrays,
 * one of icons and one of titles, that opens the matching calculator when a tile is tapped.
 * onCreateView inflates the layout, resets the shared activity toolbar, fills a list of
 * ListCalcCategory items, gives it to AdapterGridCalcMenu and registers a click listener. The
 * listener uses only the tapped position. Each of positions 0 to 19 gets its calculator fragment
 * from that class's newInstance with a fixed string, then swaps it into the activity's fragment
 * container on the back stack. Tile order comes from the icon array, so the switch cases must
 * follow that order.
 */
package com.jallezo.herbert;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallezo.herbert.adapter.AdapterGridCalcMenu;
import com.jallezo.herbert.calculators.fragment_calc_RLC;
import com.jallezo.herbert.calculators.fragment_calc_antenna_power_density;
import com.jallezo.herbert.calculators.fragment_calc_awg;
import com.jallezo.herbert.calculators.fragment_calc_battery;
import com.jallezo.herbert.calculators.fragment_calc_capacitors;
import com.jallezo.herbert.calculators.fragment_calc_delta_star;
import com.jallezo.herbert.calculators.fragment_calc_filters;
import com.jallezo.herbert.calculators.fragment_calc_ic555;
import com.jallezo.herbert.calculators.fragment_calc_inductors;
import com.jallezo.herbert.calculators.fragment_calc_karnaugh;
import com.jallezo.herbert.calculators.fragment_calc_led;
import com.jallezo.herbert.calculators.fragment_calc_ohmslaw;
import com.jallezo.herbert.calculators.fragment_calc_operational_amplifier;
import com.jallezo.herbert.calculators.fragment_calc_pcb_traces;
import com.jallezo.herbert.calculators.fragment_calc_resistors;
import com.jallezo.herbert.calculators.fragment_calc_stepper_motor;
import com.jallezo.herbert.calculators.fragment_calc_transformers;
import com.jallezo.herbert.calculators.fragment_calc_voltage_regulator;
import com.jallezo.herbert.calculators.fragment_calc_wavelength;
import com.jallezo.herbert.calculators.fragment_calc_zener_diode;
import com.jallezo.herbert.utils.ListCalcCategory;
import com.jallezo.herbert.utils.SpacingItemDecoration;
import com.jallezo.herbert.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class fragment_menu_calculators extends Fragment {

    /**
     * Reassigned to the newly inflated list on every onCreateView call; nothing outside that
     * method reads it.
     */
    private RecyclerView recyclerView;
    /**
     * Rebuilt from a fresh item list on every onCreateView call, so it never carries tiles from an
     * earlier view.
     */
    private AdapterGridCalcMenu mAdapter;

    /**
     * Each call builds the grid, its decoration, its items and its adapter on a freshly inflated
     * view, so a second call starts from scratch rather than adding to the previous grid.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_menu_calculators, container, false);
        // The toolbar is part of the hosting activity's layout, so it is looked up through
        // getActivity(); without a view of that id the cast yields null and setTitle throws.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // Runs every time the view is created, including when Back returns here from a calculator,
        // so the menu title is set again, and the toolbar shown, after a calculator has changed or
        // hidden it.
        toolbar.setTitle(getString(R.string.string_Calculators));
        toolbar.setVisibility(View.VISIBLE);

        /*------All elements of the gridview are stored in this structure list------*/
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_frag_calc_menu);
        // Two columns: if the arrays hold 20 entries, one per switch case, positions 0 and 1 form
        // the first row and 18 and 19 the tenth.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The first argument, 2, has to match the span count set above; the decoration goes on the
        // RecyclerView just inflated, so decorations never pile up across calls.
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(getContext(), 8), true));
        // Holds here because the item list is complete before the adapter is set, and nothing in
        // this class changes it afterwards.
        recyclerView.setHasFixedSize(true);
        /*Disable nested scrolling of the RecyclerView */
        recyclerView.setNestedScrollingEnabled(false);

        // The order of this list is the tile order, and therefore the position the click listener
        // receives.
        List<ListCalcCategory> mItems = new ArrayList<>();

        // obtainTypedArray is needed because the icon entries are resource references read with
        // getResourceId; the array must be recycled, which happens after the loop.
        TypedArray typedImages = getResources().obtainTypedArray(R.array.array_calc_category_icon);
        // The loop indexes this array with the same i as the icons, so it must be at least as long
        // as the icon array; if it is shorter, an ArrayIndexOutOfBoundsException is thrown, and
        // extra titles are ignored.
        String[] typedTitels = getResources().getStringArray(R.array.array_calc_category_title);

        // The bound comes from the icon array alone; an empty icon array gives an empty grid and
        // no tap can ever reach the switch.
        for (int i = 0; i < typedImages.length(); i++) {
            ListCalcCategory obj = new ListCalcCategory();
            // getResourceId returns the default -1 when entry i is not a resource reference, and
            // ContextCompat.getDrawable then throws Resources.NotFoundException, so every icon
            // entry must name a drawable.
            obj.image = typedImages.getResourceId(i, -1);
            obj.title = typedTitels[i];
            // The drawable is loaded up front, so each item holds both the resource id and the
            // drawable itself before the adapter sees it.
            obj.imageDrw = ContextCompat.getDrawable(getContext(), obj.image);
            mItems.add(obj);
        }
        // Comes after the loop because a TypedArray must not be read once recycled; doing so
        // throws a RuntimeException.
        typedImages.recycle();

        /*-----Run & fill elements in recyclerview gridlayout ------*/
        mAdapter = new AdapterGridCalcMenu(getContext(), mItems);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AdapterGridCalcMenu.OnItemClickListener() {

            // Only position is used; view and obj are ignored, so a tile's title has no effect on
            // which calculator opens.
            @Override
            public void onItemClick(View view, ListCalcCategory obj, int position) {
                // Positions follow the order of the icon array, so reordering, adding or removing
                // entries in that resource shifts which case a tile reaches, and these cases must
                // change with it.
                switch (position) {
                    /**
                     * This switch - case makes that the gridview elements which are clicked has a onclick activity
                     */
                    case 0:
                        // This instance only serves to call newInstance; the fragment returned
                        // there, built with the argument "DC", is the one that is shown.
                        fragment_calc_ohmslaw ohmslaw = new fragment_calc_ohmslaw();
                        //Create Fragment object
                        fragment_calc_ohmslaw ohmslaw_fragment = ohmslaw.newInstance("DC");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                ohmslaw_fragment).addToBackStack(null).commit();
                        // The break ends the case; without it the next case would also run and
                        // commit a second transaction, leaving that calculator on top instead.
                        break;

                    case 1:

                        // replace removes this menu from activity_main_frag_container and puts the
                        // calculator there; addToBackStack(null) records the transaction without a
                        // name so that Back undoes it and brings the menu back, and commit
                        // schedules the transaction rather than running it at once.
                        fragment_calc_resistors resistors = new fragment_calc_resistors();
                        //Create Fragment object
                        fragment_calc_resistors resistors_fragment = resistors.newInstance("ColorCode");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                resistors_fragment).addToBackStack(null).commit();

                        break;

                    case 2:
                        // All cases share one switch-block scope, so each case needs its own local
                        // names; reusing a name from another case, such as ohmslaw_fragment, would
                        // not compile.
                        fragment_calc_inductors inductors = new fragment_calc_inductors();
                        //Create Fragment object
                        fragment_calc_inductors inductors_fragment = inductors.newInstance("ColorCode");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                inductors_fragment).addToBackStack(null).commit();

                        break;

                    case 3:
                        // The strings are chosen per class: positions 1 and 2 both pass
                        // "ColorCode", each to its own calculator's newInstance, while this case
                        // passes "StandardValues".
                        fragment_calc_capacitors capacitors = new fragment_calc_capacitors();
                        //Create Fragment object
                        fragment_calc_capacitors capacitors_fragment = capacitors.newInstance("StandardValues");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                capacitors_fragment).addToBackStack(null).commit();
                        break;

                    case 4:
                        fragment_calc_RLC rlc = new fragment_calc_RLC();
                        //Create Fragment object
                        fragment_calc_RLC rlc_fragment = rlc.newInstance("Series");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                rlc_fragment).addToBackStack(null).commit();
                        break;

                    case 5:
                        // Same sequence as position 0, with "78XX" as the newInstance argument;
                        // the string is only handed on and is not interpreted in this class.
                        fragment_calc_voltage_regulator voltage_regulator = new fragment_calc_voltage_regulator();
                        //Create Fragment object
                        fragment_calc_voltage_regulator voltage_regulator_fragment = voltage_regulator.newInstance("78XX");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                voltage_regulator_fragment).addToBackStack(null).commit();
                        break;

                    case 6:
                        fragment_calc_operational_amplifier op_amp = new fragment_calc_operational_amplifier();
                        //Create Fragment object
                        fragment_calc_operational_amplifier op_amp_fragment = op_amp.newInstance("Inverting");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                op_amp_fragment).addToBackStack(null).commit();
                        break;

                    case 7:
                        fragment_calc_ic555 ic555 = new fragment_calc_ic555();
                        //Create Fragment object
                        fragment_calc_ic555 ic555_fragment = ic555.newInstance("Astable");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                ic555_fragment).addToBackStack(null).commit();
                        break;

                    case 8:
                        fragment_calc_delta_star delta_star = new fragment_calc_delta_star();
                        //Create Fragment object
                        fragment_calc_delta_star delta_star_fragment = delta_star.newInstance("DeltaStar");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                delta_star_fragment).addToBackStack(null).commit();
                        break;

                    case 9:
                        // Each tap that reaches a case pushes one more entry onto the back stack,
                        // and Back from the calculator pops exactly that entry.
                        fragment_calc_battery battery = new fragment_calc_battery();
                        //Create Fragment object
                        fragment_calc_battery battery_fragment = battery.newInstance("BatteryLife");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                battery_fragment).addToBackStack(null).commit();
                        break;

                    case 10:
                        fragment_calc_wavelength wavelength = new fragment_calc_wavelength();
                        //Create Fragment object
                        fragment_calc_wavelength wavelength_fragment = wavelength.newInstance("Wavelength");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                wavelength_fragment).addToBackStack(null).commit();
                        break;

                    case 11:
                        fragment_calc_pcb_traces pcb_traces = new fragment_calc_pcb_traces();
                        //Create Fragment object
                        fragment_calc_pcb_traces pcb_traces_fragment = pcb_traces.newInstance("PCB");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                pcb_traces_fragment).addToBackStack(null).commit();
                        break;

                    case 12:
                        // getActivity() is called at tap time, not when the view was built, so the
                        // transaction uses whichever activity the fragment is attached to at that
                        // moment.
                        fragment_calc_stepper_motor stepper_motor = new fragment_calc_stepper_motor();
                        //Create Fragment object
                        fragment_calc_stepper_motor stepper_motor_fragment = stepper_motor.newInstance("StepperMotor");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                stepper_motor_fragment).addToBackStack(null).commit();
                        break;

                    case 13:
                        fragment_calc_antenna_power_density por = new fragment_calc_antenna_power_density();
                        //Create Fragment object
                        fragment_calc_antenna_power_density por_fragment = por.newInstance("AntennaPowerDensity");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                por_fragment).addToBackStack(null).commit();
                        break;

                    case 14:
                        fragment_calc_led led = new fragment_calc_led();
                        //Create Fragment object
                        fragment_calc_led led_fragment = led.newInstance("LED");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                led_fragment).addToBackStack(null).commit();
                        break;

                    case 15:
                        // Position 15 expects the sixteenth entry of both the icon and title
                        // arrays to be the transformer tile.
                        fragment_calc_transformers transformers = new fragment_calc_transformers();
                        //Create Fragment object
                        fragment_calc_transformers transformers_fragment = transformers.newInstance("Ideal");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                transformers_fragment).addToBackStack(null).commit();
                        break;

                    case 16:
                        fragment_calc_zener_diode zener_diode = new fragment_calc_zener_diode();
                        //Create Fragment object
                        fragment_calc_zener_diode zener_diode_fragment = zener_diode.newInstance("VoltageRegulator");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                zener_diode_fragment).addToBackStack(null).commit();
                        break;

                    case 17:
                        fragment_calc_awg awg = new fragment_calc_awg();
                        //Create Fragment object
                        fragment_calc_awg awg_fragment = awg.newInstance("Characteristics");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                awg_fragment).addToBackStack(null).commit();
                        break;

                    case 18:
                        // Position 18 passes "Karnaugh" and follows the same
                        // replace-and-back-stack sequence as every other case.
                        fragment_calc_karnaugh karnaugh = new fragment_calc_karnaugh();
                        //Create Fragment object
                        fragment_calc_karnaugh karnaugh_fragment = karnaugh.newInstance("Karnaugh");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                karnaugh_fragment).addToBackStack(null).commit();
                        break;

                    case 19:
                        // Position 19 is the last case; a tile added as a twenty-first array entry
                        // would need a new case 20 here to open anything.
                        fragment_calc_filters filters = new fragment_calc_filters();
                        //Create Fragment object
                        fragment_calc_filters filters_fragment = filters.newInstance("Passive");
                        //Replace fragment with new one
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                                filters_fragment).addToBackStack(null).commit();
                        break;

                    // Positions above 19, for example 20 from an extra icon entry, land here, and
                    // the tap does nothing.
                    default:
                        break;
                }
            }
        });
        // The fragment manager places this view in the container; the listener above runs only
        // later, on taps, and never during this call.
        return view;
    }
}
