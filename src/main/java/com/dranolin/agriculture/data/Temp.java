/*
 * Static fields hold one disease, one rodent and one insect item plus two string lists, shared by
 * any code that reads or assigns them.
 */
package com.dranolin.agriculture.data;

import com.dranolin.agriculture.diesease.DiseaseDbItem;
import com.dranolin.agriculture.insect.InsectDbItem;
import com.dranolin.agriculture.rodent.RodentDbItem;

import java.util.ArrayList;

public class Temp {
    public static DiseaseDbItem diseaseItem;
    public static RodentDbItem rodentItem;
    public static InsectDbItem insectItem;
    public static ArrayList<String> dataList = new ArrayList<>();
    public static ArrayList<String> imageList = new ArrayList<>();
}
