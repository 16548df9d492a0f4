/*
 * Shows a fixed catalogue of emoji images in a grid and hands the chosen one's text code back to
 * the screen that opened it. onCreate builds a list in which each entry pairs a drawable resource
 * with a code string. It wraps that same list in EmojisAdapter using the item_emojis cell layout
 * and attaches a tap listener to the grid. A tap reads the entry at the tapped position, puts its
 * code into a result Intent under the key "emoji", sets RESULT_OK and closes the activity, so the
 * caller only receives a value if it started this screen for a result.
 */
package es.selnedor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import es.selnedor.R;
import es.selnedor.adapter.DataEmojis;
import es.selnedor.adapter.EmojisAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond the emoji list; nothing is saved across recreation because onCreate
 * rebuilds everything from constants.
 */
public class EmojisActivity extends AppCompatActivity{
    /**
     * Shared by the adapter and the tap listener: grid positions index straight into this list, so
     * its order sets the order of cells on screen and the mapping from each cell to the code it
     * returns.
     */
    List<DataEmojis> lstData;

    /**
     * Runs the whole setup in one pass; the steps must stay in this order because the grid lookup
     * needs the inflated layout and the adapter needs the list already filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_emojis; without it the findViewById call below would find no grid and
        // setAdapter would be called on null.
        setContentView(R.layout.activity_emojis);
        // A fresh list is created on every onCreate, so a rotated or recreated activity starts
        // with exactly the entries below and never accumulates extra copies.
        lstData = new ArrayList<>();
        // Each entry's first argument is the image shown in the cell and the second is the exact
        // string returned to the caller, e.g. tapping this first cell returns "(babas)".
        lstData.add(new DataEmojis(R.drawable.emo_babas,"(babas)"));
        lstData.add(new DataEmojis(R.drawable.emo_mentiroso,"(mentiroso)"));
        lstData.add(new DataEmojis(R.drawable.emo_abrazo,"(abrazo)"));
        lstData.add(new DataEmojis(R.drawable.emo_agrio,"(agrio)"));
        lstData.add(new DataEmojis(R.drawable.emo_angustiado,"(angustiado)"));
        lstData.add(new DataEmojis(R.drawable.emo_abrazo,"(abrazo)"));
        lstData.add(new DataEmojis(R.drawable.emo_angel,"(angel)"));
        lstData.add(new DataEmojis(R.drawable.emo_besados,"(kk)"));
        lstData.add(new DataEmojis(R.drawable.emo_llanto,"(llanto)"));
        lstData.add(new DataEmojis(R.drawable.emo_arrogante,"(arrogante)"));
        lstData.add(new DataEmojis(R.drawable.emo_asco,"(asco)"));
        lstData.add(new DataEmojis(R.drawable.emo_ocho,"(ocho)"));
        lstData.add(new DataEmojis(R.drawable.emo_asustado,"(asustado)"));
        lstData.add(new DataEmojis(R.drawable.emo_besar,"(besar)"));
        lstData.add(new DataEmojis(R.drawable.emo_callado,"(callado)"));
        lstData.add(new DataEmojis(R.drawable.emo_risueno,"(risueno)"));
        lstData.add(new DataEmojis(R.drawable.emo_loko,"(loco)"));
        lstData.add(new DataEmojis(R.drawable.emo_risa,"(risa)"));
        lstData.add(new DataEmojis(R.drawable.emo_cansado,"(cansado)"));
        lstData.add(new DataEmojis(R.drawable.emo_cansadoo,"(cansadoo)"));
        lstData.add(new DataEmojis(R.drawable.emo_ciego,"(ciego)"));
        lstData.add(new DataEmojis(R.drawable.emo_jaja,"(jaja)"));
        lstData.add(new DataEmojis(R.drawable.emo_jeje,"(jeje)"));
        lstData.add(new DataEmojis(R.drawable.emo_jiji,"(jiji)"));
        lstData.add(new DataEmojis(R.drawable.emo_juju,"(juju)"));
        lstData.add(new DataEmojis(R.drawable.emo_jj,"(jj)"));
        lstData.add(new DataEmojis(R.drawable.emo_sordo,"(sordo)"));
        lstData.add(new DataEmojis(R.drawable.emo_quinar,"(quinar)"));
        lstData.add(new DataEmojis(R.drawable.emo_sorprendido,"(sorprendido)"));
        lstData.add(new DataEmojis(R.drawable.emo_sonrojado,"(sonrojado)"));
        lstData.add(new DataEmojis(R.drawable.emo_enamorado,"(enamorado)"));
        lstData.add(new DataEmojis(R.drawable.emo_silencio,"(silencio)"));
        lstData.add(new DataEmojis(R.drawable.emo_dudoso,"(duda)"));
        lstData.add(new DataEmojis(R.drawable.emo_sorpr,"(sorpr)"));
        lstData.add(new DataEmojis(R.drawable.emo_sud,"(sud)"));
        lstData.add(new DataEmojis(R.drawable.emo_sudor,"(sudor)"));
        lstData.add(new DataEmojis(R.drawable.emo_ido,"(ido)"));
        lstData.add(new DataEmojis(R.drawable.emo_tontito,"(tontito)"));
        lstData.add(new DataEmojis(R.drawable.emo_tonto,"(tonto)"));
        lstData.add(new DataEmojis(R.drawable.emo_nervios,"(nervios)"));
        lstData.add(new DataEmojis(R.drawable.emo_leng,"(leng)"));
        lstData.add(new DataEmojis(R.drawable.emo_pereza,"(pereza)"));
        lstData.add(new DataEmojis(R.drawable.emo_sueno,"(sueno)"));
        lstData.add(new DataEmojis(R.drawable.emo_noentiendo,"(noentiendo)"));
        lstData.add(new DataEmojis(R.drawable.emo_triste,"(triste)"));
        lstData.add(new DataEmojis(R.drawable.emo_up,"(up)"));
        lstData.add(new DataEmojis(R.drawable.emo_furiosoo,"(furioso)"));
        lstData.add(new DataEmojis(R.drawable.emo_vomitar,"(vomitar)"));
        // Codes are free-form strings and need not use the parenthesised form; this one is
        // returned exactly as written, ">:o".
        lstData.add(new DataEmojis(R.drawable.emo_enojado,">:o"));
        lstData.add(new DataEmojis(R.drawable.emo_picaro,"(picaro)"));
        lstData.add(new DataEmojis(R.drawable.emo_risareves,"(reves)"));
        lstData.add(new DataEmojis(R.drawable.emo_detect,"(detect)"));
        lstData.add(new DataEmojis(R.drawable.emo_deprimido,"(deprimido)"));
        lstData.add(new DataEmojis(R.drawable.emo_cacho,"(cacho)"));
        lstData.add(new DataEmojis(R.drawable.emo_nose,"(nose)"));
        lstData.add(new DataEmojis(R.drawable.emo_sombre,"(sombre)"));
        lstData.add(new DataEmojis(R.drawable.emo_ilusionado,"(ilusionado)"));
        lstData.add(new DataEmojis(R.drawable.emo_extrat,"(extrat)"));
        lstData.add(new DataEmojis(R.drawable.emo_golpeado,"(golpeado)"));
        lstData.add(new DataEmojis(R.drawable.emo_plata,"(plata)"));
        lstData.add(new DataEmojis(R.drawable.emo_musculos,"(musculos)"));
        lstData.add(new DataEmojis(R.drawable.emo_rogar,"(rogar)"));
        lstData.add(new DataEmojis(R.drawable.emo_puno,"(puno)"));
        lstData.add(new DataEmojis(R.drawable.emo_stop,"(stop)"));
        lstData.add(new DataEmojis(R.drawable.emo_bien,"(bien)"));
        lstData.add(new DataEmojis(R.drawable.emo_oreja,"(oreja)"));
        lstData.add(new DataEmojis(R.drawable.emo_bailar,"(bailar)"));
        lstData.add(new DataEmojis(R.drawable.emo_saludo,"(saludo)"));
        lstData.add(new DataEmojis(R.drawable.emo_flor,"(flor)"));
        lstData.add(new DataEmojis(R.drawable.emo_corazon,"(corazon)"));
        lstData.add(new DataEmojis(R.drawable.emo_beso,"(beso)"));
        lstData.add(new DataEmojis(R.drawable.emo_corazonroto,"(roto)"));
        lstData.add(new DataEmojis(R.drawable.emo_cupido,"(cupido)"));
        lstData.add(new DataEmojis(R.drawable.emo_lamer,"(lamer)"));
        lstData.add(new DataEmojis(R.drawable.emo_pildoras,"(pildoras)"));
        lstData.add(new DataEmojis(R.drawable.emo_dinero,"(dinero)"));
        lstData.add(new DataEmojis(R.drawable.emoi_cafe,"(cafe)"));
        lstData.add(new DataEmojis(R.drawable.emo_ojo,"(ojo)"));
        lstData.add(new DataEmojis(R.drawable.emo_pinocho,"(pinocho)"));
        lstData.add(new DataEmojis(R.drawable.emo_policia,"(policia)"));
        lstData.add(new DataEmojis(R.drawable.emo_vino,"(vino)"));
        lstData.add(new DataEmojis(R.drawable.emo_ojos,"(ojos)"));
        lstData.add(new DataEmojis(R.drawable.emo_paleta,"(paleta)"));
        lstData.add(new DataEmojis(R.drawable.emo_trofeo,"(trofeo)"));
        lstData.add(new DataEmojis(R.drawable.emo_paraguas,"(paraguas)"));
        // One drawable can back more than one code: the same image appears again further down with
        // "(pregunta)", and each of those cells returns its own string.
        lstData.add(new DataEmojis(R.drawable.emo_pregunta,"(?)"));
        lstData.add(new DataEmojis(R.drawable.emo_payaso,"(payaso)"));
        lstData.add(new DataEmojis(R.drawable.emo_campana,"(campana)"));
        lstData.add(new DataEmojis(R.drawable.emo_linterna,"(linterna)"));
        lstData.add(new DataEmojis(R.drawable.emo_music,"(musica)"));
        lstData.add(new DataEmojis(R.drawable.emo_microf,"(micro)"));
        lstData.add(new DataEmojis(R.drawable.emo_besados,"(kk)"));
        lstData.add(new DataEmojis(R.drawable.emo_fuego,"(fuego)"));
        lstData.add(new DataEmojis(R.drawable.emo_kik,"(kik)"));
        lstData.add(new DataEmojis(R.drawable.emo_facebook,"(face)"));
        lstData.add(new DataEmojis(R.drawable.emo_whats,"(whats)"));
        lstData.add(new DataEmojis(R.drawable.emo_witter,"(twitter)"));
        lstData.add(new DataEmojis(R.drawable.emo_skype,"(skype)"));
        lstData.add(new DataEmojis(R.drawable.emo_rayo,"(rayo)"));
        lstData.add(new DataEmojis(R.drawable.emo_regalo,"(regalo)"));
        lstData.add(new DataEmojis(R.drawable.emo_rosa,"(rosa)"));
        lstData.add(new DataEmojis(R.drawable.emo_negativo,"(negativo)"));
        lstData.add(new DataEmojis(R.drawable.emo_telefono,"(telefono)"));
        lstData.add(new DataEmojis(R.drawable.emo_pregunta,"(pregunta)"));
        lstData.add(new DataEmojis(R.drawable.emo_cerdo,"(cerdo)"));
        lstData.add(new DataEmojis(R.drawable.emo_perro,"(perro)"));
        lstData.add(new DataEmojis(R.drawable.emo_pio,"(pio)"));
        lstData.add(new DataEmojis(R.drawable.emo_mono,"(mono)"));
        lstData.add(new DataEmojis(R.drawable.emo_raton,"(raton)"));
        lstData.add(new DataEmojis(R.drawable.emo_mico,"(mico)"));
        lstData.add(new DataEmojis(R.drawable.emo_sandia,"(sandia)"));
        lstData.add(new DataEmojis(R.drawable.emo_fresa,"(fresa)"));
        lstData.add(new DataEmojis(R.drawable.emo_manzana,"(manzana)"));
        lstData.add(new DataEmojis(R.drawable.emo_mujer,"(mujer)"));
        lstData.add(new DataEmojis(R.drawable.emo_novios,"(novios)"));
        // The grid has no sections, so these country entries are simply the last cells, shown in
        // the order they are added.
        lstData.add(new DataEmojis(R.drawable.emo_colombia,"(=colombia)"));
        lstData.add(new DataEmojis(R.drawable.emo_espana,"(=espana)"));
        lstData.add(new DataEmojis(R.drawable.emo_chile,"(=chile)"));
        lstData.add(new DataEmojis(R.drawable.emo_cuba,"(cuba)"));
        lstData.add(new DataEmojis(R.drawable.emo_argentina,"(=argentina)"));
        lstData.add(new DataEmojis(R.drawable.emo_mexico,"(=mexico)"));
        lstData.add(new DataEmojis(R.drawable.emo_venezuela,"(=venezuela)"));
        lstData.add(new DataEmojis(R.drawable.emo_usa,"(=usa)"));
        // Looks up the grid in the layout set above; all of its cells come from the adapter.
        final GridView gridView = findViewById(R.id.emoj_gridview);
        // Passes the list built above together with the cell layout; the listener below relies on
        // cell positions matching lstData indices in the order the entries were added.
        EmojisAdapter adapter = new EmojisAdapter(this, R.layout.item_emojis, lstData);
        gridView.setAdapter(adapter);
        // Devuelve el codigo del emoji elegido
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Called once per tap; position is the cell's index, which the code uses directly as
            // the lstData index.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // An empty Intent serves only as the carrier for the result extra; it starts
                // nothing.
                Intent intent = new Intent();
                // Reads the code string from the tapped entry's nameEmojis field; for position 2
                // this is "(abrazo)". The key "emoji" is what the caller must read.
                intent.putExtra("emoji",lstData.get(position).nameEmojis);
                // The result must be set before finish so it is delivered when the activity
                // closes; leaving with the back button instead returns RESULT_CANCELED with no
                // extra.
                setResult(RESULT_OK, intent);
                // Closes the picker right after the first tap, so each launch returns only one
                // emoji.
                finish();
            }
        });

    }
}
