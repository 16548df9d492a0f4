/*
 * Turns emoticon codes in chat text into inline images. A static table, built once, maps each code
 * such as ":)" or "(beso)" to a drawable resource. toSpannable joins all codes into one regular
 * expression, finds each occurrence in the text and lays an ImageSpan over it, sized from the font
 * size in the settings. The String overload wraps its argument and defers to the SpannableString
 * version, which marks up the object it is given and returns it. The settings object is created on
 * the first call and shared by all later calls.
 */
package es.selnedor.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import es.selnedor.R;
import es.selnedor.model.Settings;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Smilies {	
	/**
	 * Created lazily by the first toSpannable call from that call's application context, then
	 * reused by every later call. It is read only for the font size.
	 */
	private static Settings _settings;
	/**
	 * Maps each smiley code to a drawable resource id. Codes are matched literally and
	 * case-sensitively. Several codes share one drawable, for example ":)", ":-)" and "(jeje)".
	 * The map is filled once in the static block and only read afterwards.
	 */
	private static final HashMap<String, Integer> mappings;
	
	static {
		  // HashMap.put replaces the value of a key already present, so a code listed twice, such
		  // as "(beso)" or "(mentiroso)", keeps its last mapping; here both copies give the same
		  // drawable. Iterating the map does not follow this insertion order.
		  mappings = new HashMap<String, Integer>();
		  mappings.put(">:o", R.drawable.emo_enojado);
		  mappings.put(">:-o", R.drawable.emo_enojado);
		  mappings.put("O:)", R.drawable.emo_angel);
		  mappings.put("O:-)", R.drawable.emo_angel);
		  mappings.put(":)", R.drawable.emo_jeje);
		  mappings.put(":-)", R.drawable.emo_jeje);
		  mappings.put(":(", R.drawable.emo_grrr);
		  mappings.put(":-(", R.drawable.emo_grrr);
		  mappings.put(";)", R.drawable.emo_quinar);
		  mappings.put(";-)", R.drawable.emo_quinar);
		  mappings.put(":p", R.drawable.emo_leng);
		  mappings.put(":-p", R.drawable.emo_leng);
		  mappings.put(":P", R.drawable.emo_leng);
		  mappings.put(":-P", R.drawable.emo_hambre);
		  mappings.put(":D", R.drawable.emo_jaja);
		  mappings.put(":-D", R.drawable.emo_jaja);
		  mappings.put(":[", R.drawable.emo_sonrojado);
		  mappings.put(":-[", R.drawable.emo_sonrojado);
		  mappings.put(":\\", R.drawable.emo_dudoso);
		  mappings.put(":-\\", R.drawable.emo_dudoso);
		  mappings.put(":o", R.drawable.emo_sorprendido);
		  mappings.put(":-o", R.drawable.emo_sorpr);
		  mappings.put(":O", R.drawable.emo_sorprendido);
		  mappings.put(":-O", R.drawable.emo_sorprendido);
		  mappings.put(":*", R.drawable.emo_besar);
		  mappings.put(":-*", R.drawable.emo_besar);
		  mappings.put("8--", R.drawable.emo_ocho);
		  mappings.put("8-)", R.drawable.emo_ocho);
		  mappings.put(":$", R.drawable.emo_plata);
		  mappings.put(":-$", R.drawable.emo_plata);
		  mappings.put(":!", R.drawable.emo_nervios);
		  mappings.put(":-!", R.drawable.emo_nervios);
		  mappings.put(":'(", R.drawable.emo_llanto);
		  mappings.put(":'-(", R.drawable.emo_llanto);
		  mappings.put(":\ufffd(", R.drawable.emo_llanto);
		  mappings.put(":\ufffd-(", R.drawable.emo_llanto);
		  mappings.put(":X", R.drawable.emo_callado);
		  mappings.put(":-X", R.drawable.emo_callado);
		  mappings.put("o_O", R.drawable.emo_asustado);
		  mappings.put("O_o", R.drawable.emo_asustado);
		  mappings.put("(mentiroso)", R.drawable.emo_mentiroso);
		  mappings.put("(corazon)", R.drawable.emo_corazon);
		  mappings.put("(kk)", R.drawable.emo_besados);
		  mappings.put("(beso)", R.drawable.emo_beso);
		  mappings.put("(abrazo)", R.drawable.emo_abrazo);
		  mappings.put("(abuela)", R.drawable.emo_abuela);
		  mappings.put("(adios)", R.drawable.emo_adios);
		  mappings.put("(admiracion)", R.drawable.emo_admiracion);
		  mappings.put("(agrio)", R.drawable.emo_agrio);
		  mappings.put("(amores)", R.drawable.emo_amores);
		  mappings.put("(angel)", R.drawable.emo_angel);
		  mappings.put("(angustiado)", R.drawable.emo_angustiado);
		  mappings.put("(anuncio)", R.drawable.emo_anuncio);
		  // Codes written with '=' inside the parentheses are keys of their own, so "(=cuba)" and
		  // "(cuba)" both match, and both map to the same drawable.
		  mappings.put("(=argentina)", R.drawable.emo_argentina);
		  mappings.put("(arriba)", R.drawable.emo_arriba);
		  mappings.put("(arrogante)", R.drawable.emo_arrogante);
		  mappings.put("(asco)", R.drawable.emo_asco);
		  mappings.put("(asustado)", R.drawable.emo_asustado);
		  mappings.put("(babas)", R.drawable.emo_babas);
		  mappings.put("(bailar)", R.drawable.emo_bailar);
		  mappings.put("(balon)", R.drawable.emo_balon);
		  mappings.put("(besados)", R.drawable.emo_besados);
		  mappings.put("(besar)", R.drawable.emo_besar);
		  mappings.put("(beso)", R.drawable.emo_beso);
		  mappings.put("(k)", R.drawable.emo_beso);
		  mappings.put("(bien)", R.drawable.emo_bien);
		  mappings.put("(billar)", R.drawable.emo_billar);
		  mappings.put("(blanco)", R.drawable.emo_blanco);
		  mappings.put("(boca)", R.drawable.emo_boca);
		  mappings.put("(=brasil)", R.drawable.emo_brasil);
		  mappings.put("(burla)", R.drawable.emo_burla);
		  mappings.put("(caca)", R.drawable.emo_caca);
		  mappings.put("(cacho)", R.drawable.emo_cacho);
		  mappings.put("(calabaza)", R.drawable.emo_calabaza);
		  mappings.put("(callado)", R.drawable.emo_callado);
		  mappings.put("(campana)", R.drawable.emo_campana);
		  mappings.put("(candado)", R.drawable.emo_candado);
		  mappings.put("(cansado)", R.drawable.emo_cansado);
		  mappings.put("(cansadoo)", R.drawable.emo_cansadoo);
		  mappings.put("(cerd)", R.drawable.emo_cerd);
		  mappings.put("(cerdo)", R.drawable.emo_cerdo);
		  mappings.put("(chico)", R.drawable.emo_chico);
		  mappings.put("(=chile)", R.drawable.emo_chile);
		  mappings.put("(ciego)", R.drawable.emo_ciego);
		  mappings.put("(=colombia)", R.drawable.emo_colombia);
		  mappings.put("(copy)", R.drawable.emo_copyright);
		  mappings.put("(roto)", R.drawable.emo_corazonroto);
		  mappings.put("(=cuba)", R.drawable.emo_cuba);
		  mappings.put("(cuba)", R.drawable.emo_cuba);
		  mappings.put("(cupido)", R.drawable.emo_cupido);
		  mappings.put("(deprimido)", R.drawable.emo_deprimido);
		  mappings.put("(detective)", R.drawable.emo_detective);
		  mappings.put("(detect)", R.drawable.emo_detect);
		  mappings.put("(dinero)", R.drawable.emo_dinero);
		  mappings.put("(dudoso)", R.drawable.emo_dudoso);
		  mappings.put("(duda)", R.drawable.emo_dudoso);
		  mappings.put("(=ecuador)", R.drawable.emo_ecuador);
		  mappings.put("(=elsalvador)", R.drawable.emo_elsalvador);
		  mappings.put("(embarazo)", R.drawable.emo_embarazo);
		  mappings.put("(enamorado)", R.drawable.emo_enamorado);
		  mappings.put("(enojado)", R.drawable.emo_enojado);
		  mappings.put("(escribir)", R.drawable.emo_escribir);
		  mappings.put("(=espana)", R.drawable.emo_espana);
		  mappings.put("(extra)", R.drawable.emo_extrat);
		  mappings.put("(extrat)", R.drawable.emo_extrat);
		  mappings.put("(face)", R.drawable.emo_facebook);
		  mappings.put("(feliz)", R.drawable.emo_feliz);
		  mappings.put("(flor)", R.drawable.emo_flor);
		  mappings.put("(fresa)", R.drawable.emo_fresa);
		  mappings.put("(fuego)", R.drawable.emo_fuego);
		  mappings.put("(furioso)", R.drawable.emo_furiosoo);
		  mappings.put("(golpeado)", R.drawable.emo_golpeado);
		  mappings.put("(gripa)", R.drawable.emo_gripa);
		  mappings.put("(grr)", R.drawable.emo_grrr);
		  mappings.put("(hambre)", R.drawable.emo_hambre);
		  mappings.put("(=honduras)", R.drawable.emo_honduras);
		  mappings.put("(ido)", R.drawable.emo_ido);
		  mappings.put("(ilusionado)", R.drawable.emo_ilusionado);
		  mappings.put("(ira)", R.drawable.emo_ira);
		  mappings.put("(jaja)", R.drawable.emo_jaja);
		  mappings.put("(jeje)", R.drawable.emo_jeje);
		  mappings.put("(jiji)", R.drawable.emo_jiji);
		  mappings.put("(jj)", R.drawable.emo_jj);
		  mappings.put("(juju)", R.drawable.emo_juju);
		  mappings.put("(kik)", R.drawable.emo_kik);
		  mappings.put("(lamer)", R.drawable.emo_lamer);
		  mappings.put("(lengua)", R.drawable.emo_leng);
		  mappings.put("(leng)", R.drawable.emo_leng);
		  mappings.put("(linterna)", R.drawable.emo_linterna);
		  mappings.put("(llanto)", R.drawable.emo_llanto);
		  mappings.put("(loco)", R.drawable.emo_loko);
		  mappings.put("(lapiz)", R.drawable.emo_lp);
		  mappings.put("(manzana)", R.drawable.emo_manzana);
		  mappings.put("(martillo)", R.drawable.emo_martillo);
		  mappings.put("(mcallado)", R.drawable.emo_mcallado);
		  mappings.put("(mentiroso)", R.drawable.emo_mentiroso);
		  mappings.put("(=mexico)", R.drawable.emo_mexico);
		  mappings.put("(mico)", R.drawable.emo_mico);
		  mappings.put("(micro)", R.drawable.emo_microf);
		  mappings.put("(miedo)", R.drawable.emo_miedo);
		  mappings.put("(mono)", R.drawable.emo_mono);
		  mappings.put("(mujer)", R.drawable.emo_mujer);
		  mappings.put("(musculos)", R.drawable.emo_musculos);
		  mappings.put("(musica)", R.drawable.emo_music);
		  mappings.put("(negativo)", R.drawable.emo_negativo);
		  mappings.put("(nervios)", R.drawable.emo_nervios);
		  mappings.put("(noentiendo)", R.drawable.emo_noentiendo);
		  mappings.put("(nose)", R.drawable.emo_nose);
		  mappings.put("(novios)", R.drawable.emo_novios);
		  mappings.put("(ocho)", R.drawable.emo_ocho);
		  mappings.put("(oh)", R.drawable.emo_oh);
		  mappings.put("(ojo)", R.drawable.emo_ojo);
		  mappings.put("(ojos)", R.drawable.emo_ojos);
		  mappings.put("(oreja)", R.drawable.emo_oreja);
		  mappings.put("(paleta)", R.drawable.emo_paleta);
		  mappings.put("(paraguas)", R.drawable.emo_paraguas);
		  mappings.put("(payaso)", R.drawable.emo_payaso);
		  mappings.put("(pereza)", R.drawable.emo_pereza);
		  mappings.put("(perro)", R.drawable.emo_perro);
		  mappings.put("(picaro)", R.drawable.emo_picaro);
		  mappings.put("(picardia)", R.drawable.emo_picaro);
		  mappings.put("(pildoras)", R.drawable.emo_pildoras);
		  mappings.put("(pinguino)", R.drawable.emo_pinguino);
		  mappings.put("(pinocho)", R.drawable.emo_pinocho);
		  mappings.put("(pio)", R.drawable.emo_pio);
		  mappings.put("(plata)", R.drawable.emo_plata);
		  mappings.put("(policia)", R.drawable.emo_policia);
		  // The parentheses and question mark are regex syntax, but Pattern.quote in toSpannable
		  // makes this code match as three literal characters.
		  mappings.put("(?)", R.drawable.emo_pregunta);
		  mappings.put("(pregunta)", R.drawable.emo_pregunta);
		  mappings.put("(presumido)", R.drawable.emo_presumido);
		  mappings.put("(presumir)", R.drawable.emo_presumir);
		  mappings.put("(=puertorico)", R.drawable.emo_puertorico);
		  mappings.put("(puno)", R.drawable.emo_puno);
		  mappings.put("(quinar)", R.drawable.emo_quinar);
		  mappings.put("(raton)", R.drawable.emo_raton);
		  mappings.put("(rayo)", R.drawable.emo_rayo);
		  mappings.put("(regalo)", R.drawable.emo_regalo);
		  mappings.put("(right)", R.drawable.emo_right);
		  mappings.put("(risa)", R.drawable.emo_risa);
		  mappings.put("(reves)", R.drawable.emo_risareves);
		  mappings.put("(risueno)", R.drawable.emo_risueno);
		  mappings.put("(rogar)", R.drawable.emo_rogar);
		  mappings.put("(rosa)", R.drawable.emo_rosa);
		  mappings.put("(saludo)", R.drawable.emo_saludo);
		  mappings.put("(sandia)", R.drawable.emo_sandia);
		  mappings.put("(sarcastico)", R.drawable.emo_sarcastico);
		  mappings.put("(secreto)", R.drawable.emo_secreto);
		  mappings.put("(silencio)", R.drawable.emo_silencio);
		  mappings.put("(skype)", R.drawable.emo_skype);
		  mappings.put("(sombre)", R.drawable.emo_sombre);
		  mappings.put("(sombrero)", R.drawable.emo_sombrero);
		  mappings.put("(sonrojado)", R.drawable.emo_sonrojado);
		  mappings.put("(sordo)", R.drawable.emo_sordo);
		  mappings.put("(sorpr)", R.drawable.emo_sorpr);
		  mappings.put("(sorprendido)", R.drawable.emo_sorprendido);
		  mappings.put("(stop)", R.drawable.emo_stop);
		  mappings.put("(sud)", R.drawable.emo_sud);
		  mappings.put("(sudar)", R.drawable.emo_sudor);
		  mappings.put("(sudor)", R.drawable.emo_sudor);
		  mappings.put("(sueno)", R.drawable.emo_sueno);
		  mappings.put("(telefono)", R.drawable.emo_telefono);
		  mappings.put("(tontito)", R.drawable.emo_tontito);
		  mappings.put("(tonto)", R.drawable.emo_tonto);
		  mappings.put("(tractor)", R.drawable.emo_tractor);
		  mappings.put("(triste)", R.drawable.emo_triste);
		  mappings.put("(trofeo)", R.drawable.emo_trofeo);
		  mappings.put("(up)", R.drawable.emo_up);
		  mappings.put("(=uruguay)", R.drawable.emo_uruguay);
		  mappings.put("(=usa)", R.drawable.emo_usa);
		  mappings.put("(vaca)", R.drawable.emo_vaca);
		  mappings.put("(=venezuela)", R.drawable.emo_venezuela);
		  mappings.put("(vino)", R.drawable.emo_vino);
		  mappings.put("(vomitar)", R.drawable.emo_vomitar);
		  mappings.put("(vomito)", R.drawable.emo_vomitar);
		  mappings.put("(whats)", R.drawable.emo_whats);
		  mappings.put("(twitter)", R.drawable.emo_witter);
		  mappings.put("(x)", R.drawable.emo_x);
		  mappings.put("(cafe)", R.drawable.emoi_cafe);
	 }
	
	/**
	 * Returns the SpannableString it was given, with an ImageSpan added over each smiley code
	 * found while scanning left to right. The pattern is rebuilt and recompiled from the whole
	 * table on every call. Spans already on the text are left in place, so calling this twice on
	 * one object stacks a second set of spans over the same codes.
	 */
	public static SpannableString toSpannable(SpannableString text, Context context) {	
		// The first call ties the settings to its context's application context. Later calls reuse
		// that object, whatever context they pass.
		if (_settings == null)
			_settings = new Settings(context.getApplicationContext());
		
		// build one alternation of all quoted smiley codes
		final StringBuilder regex = new StringBuilder("(");
		// The keys are copied into an array so each one can be quoted in turn. The array follows
		// the HashMap's iteration order, not the order of the table above.
		final String [] smilies = mappings.keySet().toArray(new String[mappings.size()]);
		for (int i = 0; i < smilies.length; i++) {
			// Pattern.quote wraps the code in \Q...\E, so characters such as '(', ')', '?', '*',
			// '$' and the backslash are matched literally instead of as regex syntax.
			regex.append(Pattern.quote(smilies[i]));
			regex.append("|");
		}
		// Each code was followed by a '|', so the trailing one is dropped. For two codes a and b
		// the builder holds "(a|b|" and becomes "(a|b)" once the closing parenthesis is added.
		// Because the table is never empty, this removes a '|' and not the opening parenthesis.
		regex.deleteCharAt(regex.length() - 1);
		regex.append(")");
		
		// In an alternation, the first alternative that matches at a position wins, not the
		// longest one. So if more than one code matches at the same position, the one used depends
		// on the key order taken from the HashMap.
		final Pattern smiliePattern = Pattern.compile(regex.toString());
		Matcher m = smiliePattern.matcher(text);
		// Each search resumes at the end of the previous match, so matches never overlap. In "::)"
		// the match is ":)" starting at index 1.
		while (m.find()) {	          	
			// Group 1 spans the whole alternation, so its text is exactly one of the table's keys,
			// and the lookup finds a resource id.
			final Drawable smilie = context.getResources().getDrawable(mappings.get(m.group(1)));
			int height = _settings.getFontSize();
     		
			// The image is a square whose side is three times the configured font size: a font
			// size of 14 gives bounds of 42 by 42.
			smilie.setBounds(0,0,height * 3, height*3);
			// The span draws the image in place of the characters from m.start() to m.end(),
			// aligned to the bottom of the line. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
			// either edge of the code outside the span.
			text.setSpan(new ImageSpan(smilie, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), 
					 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		}
		
		// This is the same object that was passed in, now carrying the added spans.
		return text;
	}
	
/**
 * Wraps the plain string in a new SpannableString so it can go through the same conversion. The
 * value returned is that new object.
 */
public static SpannableString toSpannable(String text, Context context) {	
      return Smilies.toSpannable(new SpannableString(text), context);
 }
	
}
