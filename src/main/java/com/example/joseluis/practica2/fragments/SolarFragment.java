/*
 * Shows solar data for one place: onCreateView reads the place id from the "parameter" argument,
 * shows the progress bar and starts a ShowSolar task. The task looks in Buffer for JSON cached
 * under "solar" plus the id. Otherwise it downloads from the URL Controller builds, parses the
 * response through Controller, caches it and publishes progress. The outcome travels through the
 * information field, since doInBackground returns null. onPostExecute either toasts information as
 * an error or adds a date card and a solar card for each entry of Controller.getSolarInformation.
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
import com.example.joseluis.practica2.view.solar.SolarAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SolarFragment extends Fragment {
    private JSONObject json;
    private String information;
    private String placeId;
    /**
     * Percent shown on the bar: the download steps add 15, 13, 15, 22, 19 and 16, which sums to
     * 100, then it is set to 100 explicitly and finally reset to 0.
     */
    private int loadingProgress=0;

    /**
     * Both lists are replaced in onPostExecute by lists read from Controller, so these empty
     * initial values matter only until that branch runs.
     */
    List<String> sunriseList = new ArrayList<>();
    List<List<String>> sunriseListContainer = new ArrayList<List<String>>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the fragment was created without arguments, bundle is null and the next line throws.
        Bundle bundle = this.getArguments();
        String idLugar = bundle.getString("parameter");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_solar, container, false);
        ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressBar);
        bar.setVisibility(View.VISIBLE);
        // The task runs off the UI thread; onCreateView returns the view at once, and the task
        // fills it later through getView.
        new ShowSolar().execute(idLugar);
        return view;
    }

    private class ShowSolar extends AsyncTask<String, Integer, JSONObject> {
        HttpURLConnection connection = null;

        @Override
        protected void onPreExecute()  {
            loadingProgress=0;
        }
        @Override
        protected JSONObject doInBackground(String...id) {
            placeId=id[0];
            // Cache hit: the stored JSON is parsed and the network is skipped, so no progress is
            // published and the bar is simply hidden in onPostExecute.
            if (Buffer.hasKey("solar"+placeId))
                information=Controller.parseSolarJson(Buffer.recuperateJSON("solar"+placeId));

            else {
                String url1 = Controller.getSolarUrl(placeId);
                try {
                    URL url = new URL(url1);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    // Any status other than 200 puts the network_error string into information
                    // instead of data.
                    int status = connection.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK)
                    {
                        publishProgress(loadingProgress+=15);
                        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        publishProgress(loadingProgress+=13);
                        StringBuilder result = new StringBuilder();
                        String line;
                        publishProgress(loadingProgress+=15);
                        while ((line = in.readLine()) != null) {
                            result.append(line);
                        }
                        in.close();
                        publishProgress(loadingProgress+=22);
                        JSONTokener tokener = new JSONTokener(result.toString());
                        // The cast expects the body to be a JSON object; any other top-level value
                        // makes it throw, which lands in the catch below.
                        json = (JSONObject) tokener.nextValue();
                        publishProgress(loadingProgress+=19);
                        information = Controller.parseSolarJson(json);
                        publishProgress(loadingProgress+=16);
                        // Cached only after parsing succeeded, so the next open for the same id
                        // takes the cache branch.
                        Buffer.saveJSON("solar"+placeId,json);
                        publishProgress(loadingProgress=100);
                    }
                    else
                    {
                        information=Controller.getContext().getResources().getString(R.string.network_error);
                    }
                }
                catch(Exception e ) {
                    // Every exception (bad URL, I/O, parse or cast) ends with the same
                    // network_error message.
                    information=Controller.getContext().getResources().getString(R.string.network_error);
                }
                finally {
                    // Runs on success and on failure, so the connection is always released.
                    if (connection != null) connection.disconnect();
                }
                // Reached after every download attempt, so the bar drops back to 0 before
                // onPostExecute hides it.
                publishProgress(loadingProgress=0);
            }
            // Always null; onPostExecute reads the information field instead of its argument.
            return null;
        }


        @Override
        protected void onProgressUpdate(Integer...progress)  {
            // getView can be null if an update arrives after the fragment's view is gone; the
            // catch only prints that failure.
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
            // onPostExecute does not run after a cancel, so this is the only place the bar is
            // hidden in that case.
            loadingProgress=0;
            ((ProgressBar)getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(JSONObject s) {
            try {
                boolean correct=true;
                ProgressBar bar = (ProgressBar) getView().findViewById(R.id.progressBar);
                TextView tv = (TextView) getView().findViewById(R.id.tv);
                tv.setVisibility(View.GONE);
                bar.setVisibility(View.GONE);
                loadingProgress=0;
                // correct ends true only when information differs from both "" and null, which
                // selects the error toast below.
                correct &= (information!="");
                correct &= (information!=null);
                // A non-empty information string holds an error message
                if (correct)
                    Toast.makeText(getActivity(), information, Toast.LENGTH_SHORT).show();
                else {
                    sunriseList = Controller.getSunriseList();
                    String[] dataArray = new String[sunriseList.size()];
                    sunriseList.toArray(dataArray);
                    // Each inner list feeds one SolarAdapter, and the outer size sets how many
                    // date and solar card pairs are added.
                    sunriseListContainer = Controller.getSolarInformation();

                    CardView solar_title = (CardView) getView().findViewById(R.id.solar_title);
                    solar_title.setVisibility(View.VISIBLE);
                    TextView tv2 = (TextView) getView().findViewById(R.id.tv2);
                    String name = Controller.getName();
                    String province = Controller.getProvince();
                    tv2.setText(getActivity().getResources().getString(R.string.forecast_title) + name + '\n' + getActivity().getResources().getString(R.string.province_name) + province);

                    LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.linearLayoutCards);
                    // For each index the DateAdapter view is added before the SolarAdapter view,
                    // so the cards alternate date, data, date, data.
                    for (int counter = 0; counter < sunriseListContainer.size(); counter++) {
                        sunriseList = sunriseListContainer.get(counter);
                        SolarAdapter SA = new SolarAdapter(getActivity(), sunriseList);
                        DateAdapter DA = new DateAdapter(getActivity());
                        View view1 = DA.getView(counter, null, linearLayout);
                        linearLayout.addView(view1);
                        View view = SA.getView(counter, null, linearLayout);
                        linearLayout.addView(view);
                    }
                }
            } catch (Exception e) {
                // Any failure while building the cards, including a null getView after detaching,
                // is only printed.
                e.printStackTrace();
            }
        }
    }

}
