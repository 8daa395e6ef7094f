/*
 * Shows tide data for one place: onCreateView reads coordinates from the "parameter" argument,
 * shows the progress bar and starts a ShowTides task. The task builds the tides URL from the
 * coordinates through Controller, downloads the JSON and parses it. It hands the result to
 * Controller.parseTidesJson and publishes progress as it goes. The outcome travels through the
 * information field, since doInBackground returns null. onPostExecute toasts information as an
 * error when it is set; otherwise it adds a title plus a date card and a tides card for each entry
 * of Controller.getTidesInformation.
 */
package com.example.joseluis.practica2.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;
import com.example.joseluis.practica2.view.main.Buffer;
import com.example.joseluis.practica2.view.main.DateAdapter;
import com.example.joseluis.practica2.view.tides.TidesAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class WavesFragment extends Fragment {
    private JSONObject json;
    private String information;
    /**
     * Progress steps add 15, 6, 3, 6 and 11, so a successful run peaks at 41 before being reset to
     * 0.
     */
    private int loadingProgress = 0;
    /**
     * Set to true by ShowTides.cancelLoading.
     */
    private Boolean cancelled=false;
    /**
     * Coordinates taken from the task argument, used to build the tides URL.
     */
    private String placeCoords;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, bundle is null and the next line throws.
        Bundle bundle = this.getArguments();
        String latlong = bundle.getString("parameter");

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_waves, container, false);
        ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressBar);
        bar.setVisibility(View.VISIBLE);
        new ShowTides().execute(latlong);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private class ShowTides extends AsyncTask<String, Integer, JSONObject> {
        HttpURLConnection connection = null;

        public void cancelLoading()
        {
            cancelled=true;
        }

        @Override
        protected void onPreExecute()  {
            loadingProgress=0;
        }

        @Override
        protected JSONObject doInBackground(String...coords) {
            placeCoords=coords[0];
            if (Buffer.hasKey(placeCoords));

            String url1 = Controller.getTidesUrl(placeCoords);

            try {
                URL url = new URL(url1);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                int status = connection.getResponseCode();
                // Published as soon as the status is known, even when it is not 200, so the bar
                // shows 15 before the error path runs.
                publishProgress(loadingProgress+=15);
                if (status == HttpURLConnection.HTTP_OK)
                {
                    BufferedReader in = new BufferedReader(new
                            InputStreamReader(connection.getInputStream()));
                    publishProgress(loadingProgress+=6);
                    StringBuilder result = new StringBuilder();
                    String line;
                    while ((line = in.readLine()) != null) {
                        result.append(line);
                    }

                    publishProgress(loadingProgress+=3);
                    in.close();
                    JSONTokener tokener = new JSONTokener(result.toString());
                    json = (JSONObject) tokener.nextValue();
                    publishProgress(loadingProgress+=6);

                    // A non-empty return value is treated as an error message in onPostExecute.
                    information = Controller.parseTidesJson(json);
                    publishProgress(loadingProgress+=11);
                }
                else
                {
                    information=Controller.getContext().getResources().getString(R.string.network_error);
                }
            }catch(Exception e )
            {
                // Any exception, from the URL, the connection, reading or the JSON cast, ends with
                // the network_error message.
                information=Controller.getContext().getResources().getString(R.string.network_error);
            }
            finally
            {
                // Runs on every path, so the connection is always released.
                if (connection != null) connection.disconnect();
            }
            // Runs on every path, so the bar ends at 0 before onPostExecute hides it.
            publishProgress(loadingProgress=0);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer...progress)  {
            // Guarded because getView can be null once the fragment's view is destroyed; failures
            // are only printed.
            try {
                super.onProgressUpdate(progress);
                int p = progress[0];
                ProgressBar bar = (ProgressBar) getView().findViewById(R.id.progressBar);
                TextView tv = (TextView) getView().findViewById(R.id.tv);
                bar.setProgress(p);
                tv.setText(p + "%");
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        @Override
        protected void onCancelled() {
            // onPostExecute does not run after a cancel, so this is where the bar gets hidden in
            // that case.
            loadingProgress=0;
            ((ProgressBar)getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(JSONObject s) {
            try {
                ProgressBar bar = (ProgressBar) getView().findViewById(R.id.progressBar);
                TextView tv = (TextView) getView().findViewById(R.id.tv);
                tv.setVisibility(View.GONE);
                bar.setVisibility(View.GONE);
                loadingProgress=0;
                boolean correct=true;
                // correct ends true only when information is neither "" nor null, which selects
                // the error toast.
                correct &= (information!="");
                correct &= (information!=null);
                // A non-empty information string holds an error message
                if (correct)
                    Toast.makeText(getActivity(), information, Toast.LENGTH_SHORT).show();
                else {
                    TextView tv2 = (TextView) getView().findViewById(R.id.tv2);
                    String name = Controller.getName();
                    String province = Controller.getProvince();
                    // Each inner list feeds one TidesAdapter, and the outer size decides how many
                    // date and tides card pairs are added.
                    List<List<String>> tidesInformation = Controller.getTidesInformation();
                    Controller.getListaDiaria3();
                    LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.linear_layout);
                    CardView waves_title = (CardView) getView().findViewById(R.id.waves_title);
                    waves_title.setVisibility(View.VISIBLE);
                    // The title is the place name, a newline, then the province label followed by
                    // the province.
                    tv2.setText(name + "\n" + getActivity().getResources().getString(R.string.province_name) + province);
                    // For each index the DateAdapter view is added before the TidesAdapter view,
                    // giving date, data, date, data in the layout.
                    for (int counter = 0; counter < tidesInformation.size(); counter++) {
                        List<String> listaVariables = tidesInformation.get(counter);
                        DateAdapter DA = new DateAdapter(getActivity());
                        View view = DA.getView(counter, null, linearLayout);
                        linearLayout.addView(view);
                        TidesAdapter TA = new TidesAdapter(getActivity(), listaVariables);
                        View view2 = TA.getView(counter, null, linearLayout);
                        linearLayout.addView(view2);

                    }
                }

            }catch (Exception e)
            {
                // Any failure while building the cards, including a null getView after the
                // fragment is detached, is only printed.
                e.printStackTrace();
            }
        }
    }

}
