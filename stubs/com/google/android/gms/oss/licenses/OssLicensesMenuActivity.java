// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses,
// not served). Lists the libraries named in the raw resource third_party_license_metadata (lines
// "offset:length name") and shows the matching part of third_party_licenses when one is tapped.
// Without those resources the list is empty.
package com.google.android.gms.oss.licenses;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String metadata = readRaw("third_party_license_metadata");
        byte[] licenses = metadata.isEmpty() ? new byte[0] : readRaw("third_party_licenses").getBytes(StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        List<int[]> ranges = new ArrayList<>();
        for (String line : metadata.split("\n")) {
            int space = line.indexOf(' ');
            int colon = line.indexOf(':');
            if (space < 0 || colon < 0 || colon > space) continue;
            try {
                int offset = Integer.parseInt(line.substring(0, colon));
                int length = Integer.parseInt(line.substring(colon + 1, space));
                ranges.add(new int[]{offset, length});
                names.add(line.substring(space + 1).trim());
            } catch (NumberFormatException ignored) {
                // not a licence line
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            int[] r = ranges.get(position);
            int start = Math.min(r[0], licenses.length);
            int end = Math.min(start + r[1], licenses.length);
            // Shows the licence text in a dialog. The library instead opens a separate licence
            // activity for the tapped entry.
            new AlertDialog.Builder(this)
                    .setTitle(names.get(position))
                    .setMessage(new String(licenses, start, end - start, StandardCharsets.UTF_8))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
        setContentView(list);
    }

    private String readRaw(String name) {
        Resources res = getResources();
        int id = res.getIdentifier(name, "raw", getPackageName());
        if (id == 0) return "";
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
