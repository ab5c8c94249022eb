/*
 * Lists training items, each showing a name and a download icon. Tapping the icon works out a
 * local path under external storage as myoffice/<type>/<last segment of the link>. If a file is
 * already there, displaypdf opens it through an app chooser; otherwise DownloadFileAsync fetches
 * it into that same folder. VIDEO, PDF and PPT each map to a folder and a MIME type, and a tap on
 * any other type does nothing. A finished download is not opened on its own: the next tap finds
 * the saved file and opens it, so onClick, displaypdf and the download task must all build the
 * same path.
 */
package com.rennolix.officemanager.Adapter;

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

import com.rennolix.officemanager.PojoClass.TrainingLinkPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.Training.TrainingDetails;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class TrainingDetailsAdapter extends RecyclerView.Adapter< TrainingDetailsAdapter.MyViewHolder> {

    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder both read it, so
     * it must not be null.
     */
    private List<TrainingLinkPojo>  traininglist;
    /**
     * Used for toasts, FileProvider URIs and starting the viewer activity; the constructor takes
     * the TrainingDetails activity here.
     */
    Context cm;



    /**
     * Only content_name and content_download are looked up from the trainingdownloadfile row
     * layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView content_name,content_describ;
        public ImageView content_download,file_type;
        public MyViewHolder(View view) {
            super(view);
            content_name = (TextView) view.findViewById(R.id.content_name);

            content_download = (ImageView) view.findViewById(R.id.content_download);

        }

    }

   public TrainingDetailsAdapter(List<TrainingLinkPojo> trainingList1, TrainingDetails cm) {
        this.traininglist = trainingList1;
       this.cm=cm;
    }


    @Override
    public TrainingDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trainingdownloadfile, parent, false);
        Log.e("","--------------------------------------------->>>>>"+traininglist.size());

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TrainingLinkPojo link = traininglist.get(position);
        holder.content_name.setText(link.getContentname());

        holder.content_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String contentLink = link.getContentlink();
                String imagename = contentLink.substring(contentLink.lastIndexOf("/") + 1);
                System.out.println("Audio name " + imagename);
                Log.e("cfebehveb", "sdfcgvg" + contentLink);
                Log.e("cfebehveb", "sdfcgvg" + imagename);


                // The type match is case-sensitive, so "pdf" in lower case matches none of the
                // three checks. The checks are separate ifs, but at most one can be true.
                if (link.getContenttype().equals("VIDEO")) {
                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/myoffice/video/" + imagename);
                    if (!imgFile.exists()) {
                        // The order link, name, type matters, because doInBackground reads these
                        // back as aurl[0], aurl[1] and aurl[2].
                        new DownloadFileAsync().execute(link.getContentlink(), imagename, link.getContenttype());
                    } else {
                        displaypdf(imagename, "video", "video/mp4");

                    }
                }
                if (link.getContenttype().equals("PDF")) {
                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/myoffice/pdf/" + imagename);
                    if (!imgFile.exists()) {
                        new DownloadFileAsync().execute(link.getContentlink(), imagename, link.getContenttype());
                    } else {
                        displaypdf(imagename, "pdf", "application/pdf");


                    }
                }

                if (link.getContenttype().equals("PPT")) {
                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/myoffice/ppt/" + imagename);
                    if (!imgFile.exists()) {
                        new DownloadFileAsync().execute(link.getContentlink(), imagename, link.getContenttype());
                    } else {
                        displaypdf(imagename, "ppt", "application/vnd.ms-powerpoint");


                    }
                }


            }
        });




    }


    @Override
    public int getItemCount() {
        return traininglist.size();
    }
    /**
     * Rebuilds the path from folder and name and shows it in a toast. If the file exists, it wraps
     * an ACTION_VIEW intent in a chooser; otherwise it shows an error toast.
     */
    public void displaypdf(String imagename, String folder, String mime){
        File pdfFile1 = new File(Environment.getExternalStorageDirectory() + "/myoffice/" + folder + "/" + imagename);
        Toast.makeText(cm,pdfFile1.toString(),Toast.LENGTH_LONG).show();
        if(pdfFile1.exists()) //Checking for the file is exist or not
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority string must match the one the FileProvider is registered with, or
            // getUriForFile throws instead of returning a content URI.
            intent.setDataAndType(FileProvider.getUriForFile(cm, "com.rennolix.officemanager.fileprovider", pdfFile1), mime);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Without this read grant, the chosen app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent1 = Intent.createChooser(intent, "Open File");
            try
            {
                cm.startActivity(intent1);
            }
            catch(ActivityNotFoundException e)
            {
                // No app available to open the PDF
            }
        }
        else
        {
            Toast.makeText(cm,"File path is incorrect.",Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Takes link, file name and content type. It returns null on success or a message on failure,
     * and onPostExecute shows that message on the UI thread.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        View view;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            Log.e("passed values", String.valueOf(aurl[0]));

            Log.e("", "passed values ---->"+aurl[1]);
            String fileName = aurl[1];
            String contenttype = aurl[2];

            int count;

            try {

                URL url = new URL(aurl[0]);
                // This connection is only used to read the content length. The bytes themselves
                // come from url.openStream() below, which opens its own connection.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output =null;
                // Lower-casing the type ("PDF" becomes "pdf") makes the created directory the same
                // one the FileOutputStream paths below write into.
                new File(Environment.getExternalStorageDirectory() + "/myoffice/" + contenttype.toLowerCase()).mkdirs();

                if(contenttype.equals("PDF")){
                     output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/myoffice/pdf/" + fileName);
                }
                else if (contenttype.equals("VIDEO")) {
                    output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/myoffice/video/" + fileName);
                }
                else if(contenttype.equals("PPT")){
                      output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/myoffice/ppt/" + fileName);
                }

                byte data[] = new byte[1024];

                long total = 0;

                // Copies the stream in 1024-byte chunks. Progress is total * 100 / length, so 512
                // bytes of 2048 gives 25.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                // Flushing and closing happen only after the whole stream has been copied.
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                // a partly written file would be opened as the whole one on the next tap
                new File(Environment.getExternalStorageDirectory() + "/myoffice/" + contenttype.toLowerCase() + "/" + fileName).delete();
                return "Download failed";
            }
            // Null signals success, so onPostExecute shows no toast.
            return null;

        }


        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress percentages are only logged; no view shows them.
            Log.d("ANDRO_ASYNC", progress[0]);
        }

        @Override
        protected void onPostExecute(String unused) {
            // Only the failure message is non-null, so a toast appears only when a download fails.
            if (unused != null) {
                Toast.makeText(cm, unused, Toast.LENGTH_LONG).show();
            }
        }
    }
}
