package es.selnedor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import es.selnedor.R;
import es.selnedor.adapter.CanalesAdapter;
import es.selnedor.adapter.DataCanales;

import java.util.ArrayList;
import java.util.List;

public class JoinActivity extends AppCompatActivity implements View.OnClickListener {
    EditText editTextName;
    DatabaseReference databaseCanales;
    ValueEventListener canalesListener;
    ListView listView;
    List<DataCanales> lstData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
        lstData = new ArrayList<>();
        findViewById(R.id.join).setOnClickListener(this);
        // Fab para agregar un canal
         FloatingActionButton fab = findViewById(R.id.fab);
         fab.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(JoinActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.update_dialog_agregar, null);
            dialogBuilder.setView(dialogView);
            final EditText editTextNameCanal = dialogView.findViewById(R.id.editTextNameCanal);
            final Button buttonAddCanal = dialogView.findViewById(R.id.btn_addcanal);
            buttonAddCanal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //creating our new channel
                    String name = editTextNameCanal.getText().toString().trim();
                    //checking if the value is provided
                    if (!TextUtils.isEmpty(name)) {
                        //getting a unique id using push().getKey() method
                        //it will create a unique id and we will use it as the Primary Key for our channel
                        String id = databaseCanales.push().getKey();
                        //creating a channel Object
                        DataCanales canal = new DataCanales(id, name);
                        //Saving the channel
                        databaseCanales.child(id).setValue(canal);
                        //setting edittext to blank again
                        editTextNameCanal.setText("");
                        // The dialog stays open after adding, and the field is cleared so another
                        // channel can be entered.
                        Toast.makeText(JoinActivity.this, "Canal Agregado Exitosamente", Toast.LENGTH_LONG).show();}
                    //if the value is not given displaying a toast
                    else {
                        Toast.makeText(JoinActivity.this, "Por favor ingresa un Canal", Toast.LENGTH_LONG).show();  }} });
            dialogBuilder.setTitle("Agregar");
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();  }
    });
        //getting the reference of default firebase node Canales
        databaseCanales = FirebaseDatabase.getInstance().getReference("Canales");
        listView = findViewById(R.id.list_canales);
        listView.setDividerHeight(2);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                Intent intent = new Intent();
                // This returns the channel name, not its push id.
                intent.putExtra("channel",lstData.get(position).getCanalName());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        //attaching listener for long press
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //getting the selected channel
                DataCanales canal = lstData.get(position);
                //our channel Object contains two information first is id and second is name
                // so we are passing these two information by using the getter methods of the class
                //Creating an alert dialog to update or delete the channel
                showUpdateDeleteDialog(canal.getCanalId(), canal.getCanalName());
                // Returning true consumes the long press so the normal item click does not fire as
                // well.
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        // The listener fires once with the current data and again on every change under Canales.
        super.onStart();
        //attaching value event listener
        canalesListener = databaseCanales.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //clearing the previous channel list
                lstData.clear();
                //iterating through all the nodes
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    //getting channel
                    DataCanales canal = postSnapshot.getValue(DataCanales.class);
                    //adding channel to the list
                    lstData.add(canal); }
                //creating adapter
                CanalesAdapter canalesAdapter = new CanalesAdapter(JoinActivity.this, lstData);
                //attaching adapter to the listview
                listView.setAdapter(canalesAdapter);  }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(JoinActivity.this, "No se pudieron cargar los canales", Toast.LENGTH_LONG).show(); } });
    }

    @Override
    protected void onStop() {
        databaseCanales.removeEventListener(canalesListener);
        super.onStop();
    }

    // Dialog to update or delete a channel
    private void showUpdateDeleteDialog(final String canalId, final String canalName) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.update_dialog, null);
        dialogBuilder.setView(dialogView);
        final EditText editTextName = dialogView.findViewById(R.id.editTextNameCanal);
        final Button btnUpdateCanal = dialogView.findViewById(R.id.btn_UpdateCanal);
        final Button btnDeleteCanal = dialogView.findViewById(R.id.btn_DeleteCanal);
        editTextName.setText(canalName);
        dialogBuilder.setTitle("Editar a " + canalName);
        // The dialog is shown before the buttons are wired, and both handlers dismiss it.
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        btnUpdateCanal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = editTextName.getText().toString().trim();
                // A blank name is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(name)) {
                    updateCanal(canalId, name);
                    dialog.dismiss();
                }
            }
        });
        btnDeleteCanal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete runs at once, with no confirmation step.
                deleteCanal(canalId);
                dialog.dismiss();
            }
        });
    }

    /**
     * setValue replaces the whole node with the id and the new name. The write is not awaited, so
     * the toast and the true result do not mean it succeeded.
     */
    private boolean updateCanal(String id, String name) {
        DatabaseReference dR = FirebaseDatabase.getInstance().getReference("Canales").child(id);
        DataCanales canal = new DataCanales(id, name);
        dR.setValue(canal);
        Toast.makeText(this, "Canal Actualizado", Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * removeValue drops the node. The listener in onStart then rebuilds the list without it.
     */
    private boolean deleteCanal(String id) {
        DatabaseReference dR = FirebaseDatabase.getInstance().getReference("Canales").child(id);
        dR.removeValue();
        Toast.makeText(this, "El Canal ha sido ELIMINADO", Toast.LENGTH_LONG).show();
        return true;
    }

    @Override
    public void onClick(View v) {

        // The typed channel text is returned as is, untrimmed, and may be empty.
        Intent intent = new Intent();
        intent.putExtra("channel", ((EditText) findViewById(R.id.channel)).getText().toString());
        setResult(RESULT_OK, intent);
        finish();

    }
}
