/*
 * Shows a list of documents, each row with a title, a description and a download icon. Tapping the
 * icon looks for a local copy at <external storage>/My_Office/pdf/<name>. If the copy is missing,
 * DownloadFileAsync fetches it off the UI thread. If it is present, displaypdf hands it to a PDF
 * viewer through a FileProvider content URI. A finished download is not opened automatically; the
 * next tap finds the file and opens it.
 */
package com.rennolix.officemanager.Adapter;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennolix.officemanager.PojoClass.MdocumentPojo;
import com.rennolix.officemanager.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class MDocumentAdapter extends RecyclerView.Adapter<MDocumentAdapter.MyViewHolder> implements View.OnClickListener{
    /**
     * Kept by reference, not copied, so the caller's later edits show once the adapter is
     * notified.
     */
    private List<MdocumentPojo> documentlist;
    /**
     * Context used for toasts, the FileProvider lookup and starting the viewer.
     */
    Context cm2;

    DownloadManager downloadManager;
    private long downloadReference;
    ImageView my_image;
    String imagename;
    public static final int  progress_bar_type = 0;
    private ProgressDialog pDialog;
     MdocumentPojo mdocumentPojo;
    String url=null;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        mdocumentPojo = documentlist.get(position);
        // each row's listener keeps its own item, not the last bound one
        final MdocumentPojo current = mdocumentPojo;

        holder.documenttitle.setText(mdocumentPojo.getDocTitle());
        holder.documentdesc.setText(mdocumentPojo.getDocDesc());

        holder.documentlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link is read when the icon is tapped, not when the row is bound.
                String document_URL=current.getDocumentLink();
                Toast.makeText(cm2, "download"+document_URL, Toast.LENGTH_SHORT).show();

                // file name is the last path segment of the link
                imagename = document_URL.substring(document_URL.lastIndexOf("/") + 1);
                System.out.println(" Document name "+imagename);
                Log.e("imagename", "terst" +document_URL );

                File documentFile = new File(Environment.getExternalStorageDirectory()+"/My_Office/pdf/"+imagename);
                if (!documentFile.exists()) {
                    // The task gets the link and the name as a two-element array and writes to
                    // this same path.
                    new DownloadFileAsync().execute(new String[]{current.getDocumentLink(), imagename});
                }
                else{
                    // A local copy is opened directly, with no network access.
                    displaypdf(imagename);
                }

            }
        });
    }

    /**
     * Rebuilds the same path used by the download. If the file exists, it opens a chooser of apps
     * that can view PDFs; otherwise it shows an error toast.
     */
    public void displaypdf(String imagename) {


        File file = new File(Environment.getExternalStorageDirectory()+"/My_Office/pdf/"+imagename);


        Toast.makeText(cm2, file.toString(), Toast.LENGTH_LONG).show();

        if (file.exists()) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match the provider declared in the manifest, and the file must
            // lie under a path configured for it, or getUriForFile throws
            // IllegalArgumentException.
            intent.setDataAndType(FileProvider.getUriForFile(cm2, "com.rennolix.officemanager.fileprovider", file), "application/pdf");
            // setFlags replaces all existing flags, so the read grant has to be added after it,
            // not before.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Lets the chosen viewer read the content URI without storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent intent2 = Intent.createChooser(intent, "Open File");

            try {
                // If no app can show the file, the exception is caught and nothing further
                // happens.
                cm2.startActivity(intent2);
            } catch (ActivityNotFoundException e) {

            }
        } else {
            Toast.makeText(cm2, "File path is incorrect.", Toast.LENGTH_LONG).show();
        }

    }

    // params: [0] document URL, [1] local file name
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        View view;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Runs on a worker thread. It returns null on success or a message on failure, and
         * onPostExecute receives that value.
         */
        @Override
        protected String doInBackground(String... aurl) {
            Log.e("passed values", String.valueOf(aurl[0]));
            Log.e("", "passed values ---->"+aurl[1]);

            String documentLink=aurl[0];
            String fileName=aurl[1];

            Log.e("alex  ", documentLink);
            Log.e("tesst", fileName);

            int count;
            try {

                URL url = new URL(aurl[0]);
                Log.e("getdownloadurl", "url" + url);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                InputStream input = new BufferedInputStream(url.openStream());
                Log.e("contenttype","contentt"+documentLink);
                // saved where displaypdf looks for it
                File outputFile = new File(Environment.getExternalStorageDirectory() + "/My_Office/pdf/" + fileName);
                // Creates My_Office/pdf on the first download; FileOutputStream cannot create
                // missing folders.
                outputFile.getParentFile().mkdirs();
                OutputStream output = new FileOutputStream(outputFile);
                Log.e("outputfile","test"+output);

                byte data[] = new byte[1024];

                long total = 0;

                // Each pass copies up to 1024 bytes. For a 4096-byte file, the first chunk gives
                // total 1024 and progress "25", and the last gives "100".
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    // Only count bytes are written, because the last read is usually shorter than
                    // the buffer.
                    output.write(data, 0, count);
                }

                // Flushing and closing before returning means the next tap finds a complete file.
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // a partly written file would be opened as the whole document on the next tap
                new File(Environment.getExternalStorageDirectory() + "/My_Office/pdf/" + fileName).delete();
                return "Download failed";
            }
            return null;
        }
        /**
         * Runs on the UI thread; progress is only logged, not shown.
         */
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC",progress[0]);
        }

        /**
         * Runs on the UI thread. Only a failure produces a toast; success is silent.
         */
        @Override
        protected void onPostExecute(String unused) {
            if (unused != null) {
                Toast.makeText(cm2, unused, Toast.LENGTH_LONG).show();
            }
        }
    }

    public MDocumentAdapter(List<MdocumentPojo> documentlist, Context cm) {
        this.documentlist = documentlist;
        this.cm2 = cm;

    }

    @Override
    public MDocumentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mdocumentitem, parent, false);
        return new MDocumentAdapter.MyViewHolder(itemView);
    }


    /**
     * Looks up the row's views once per inflated row so rebinding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView documenttitle, documentdesc;
        ImageView  documentlink;

        public MyViewHolder(View view) {
            super(view);
            documenttitle = (TextView) view.findViewById(R.id.doctitle);
            documentdesc = (TextView) view.findViewById(R.id.docdesc);
            documentlink = (ImageView) view.findViewById(R.id.download_img);
        }
    }

    @Override
    public int getItemCount() {
        return documentlist.size();
    }

}
