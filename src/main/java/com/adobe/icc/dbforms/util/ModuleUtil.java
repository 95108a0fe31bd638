/*
 * Static helpers for letters built from data modules and their variable assignments.
 * getAllVariables gathers a module's variables, descending into the targets of list and
 * conditional modules, and stamps each with its owning module name. populateModuleVarDiffInfo
 * compares the old and new variable sets using UniqueVariable keys, and
 * isUpdateDependenciesRequired uses that comparison to decide whether dependants must be updated.
 * Other methods walk target areas, container layouts and field assignments to find modules that
 * are still referenced. The rest rewrite, remove, deduplicate or add variable and field
 * assignments in place, so callers own and see every collection that is passed in.
 */
package com.adobe.icc.dbforms.util;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.CDMAssignment;
import com.adobe.icc.dbforms.obj.ConditionalDataModule;
import com.adobe.icc.dbforms.obj.ContainerLayoutAssignment;
import com.adobe.icc.dbforms.obj.ContentDataModule;
import com.adobe.icc.dbforms.obj.DataModule;
import com.adobe.icc.dbforms.obj.Field;
import com.adobe.icc.dbforms.obj.FieldAssignment;
import com.adobe.icc.dbforms.obj.ImageModule;
import com.adobe.icc.dbforms.obj.LDMAssignment;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.ListDataModule;
import com.adobe.icc.dbforms.obj.ModuleAssignment;
import com.adobe.icc.dbforms.obj.TargetAreaAssignment;
import com.adobe.icc.dbforms.obj.Variable;
import com.adobe.icc.dbforms.obj.VariableAssignment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static, and the class keeps no shared state apart from its logger, so the
 * methods can be called in any order.
 */
public class ModuleUtil {

    private static final Logger logger = LoggerFactory.getLogger(ModuleUtil.class);

    /**
     * Returns a new set on every call, never null, holding the module's own variables followed by
     * those of every assignment target, collected recursively through nested list and conditional
     * modules. A null module throws NullPointerException on the first getter call.
     */
    public static Set<Variable> getAllVariables(DataModule dataModule) {
        Set<Variable> variables = new HashSet<>();
        if (dataModule.getVariableList() != null) {
            for (Variable var : dataModule.getVariableList()) {
                // Each variable is stamped with the name of the module that lists it, before
                // recursion, so variables of nested targets carry their own module's name.
                // UniqueVariable reads this name later for equality and hashing.
                var.setDataModuleName(dataModule.getName());
                variables.add(var);
            }
        }
        if (dataModule instanceof ConditionalDataModule) {
            ConditionalDataModule cdm = (ConditionalDataModule) dataModule;
            if (cdm.getAssignmentList() != null) {
                for (CDMAssignment cdma : cdm.getAssignmentList()) {
                    variables.addAll(getAllVariables(cdma.getTarget()));
                }
            }
        } else if (dataModule instanceof ListDataModule) {
            ListDataModule ldm = (ListDataModule) dataModule;
            if (ldm.getAssignmentList() != null) {
                for (LDMAssignment ldma : ldm.getAssignmentList()) {
                    variables.addAll(getAllVariables(ldma.getTarget()));
                }
            }
        }
        return variables;
    }

    /**
     * Puts every module targeted by a list or conditional module into allDMmap, keyed by module
     * id, and with fetchIndirectReferences it also adds their targets, recursively. Other module
     * kinds add nothing. Unlike getAllVariables, this method does not check the assignment list
     * for null, so a list or conditional module must have a non-null list.
     */
    public static void findUsedModules(Map<String, DataModule> allDMmap, DataModule dm,
            boolean fetchIndirectReferences) {
        if (allDMmap == null) {
            // The replacement map lives only in this call; it keeps the puts below from failing on
            // null.
            allDMmap = new HashMap<String, DataModule>();
        }
        if (dm instanceof ListDataModule) {
            ListDataModule ldm = (ListDataModule) dm;
            for (LDMAssignment ldma : ldm.getAssignmentList()) {
                DataModule target = ldma.getTarget();
                // A module reached twice under the same id simply overwrites its entry, so each id
                // appears once.
                allDMmap.put(target.getId(), target);
                if (fetchIndirectReferences) {
                    findUsedModules(allDMmap, target, true);
                }

            }
        } else if (dm instanceof ConditionalDataModule) {
            ConditionalDataModule cdm = (ConditionalDataModule) dm;
            for (CDMAssignment cdma : cdm.getAssignmentList()) {
                DataModule target = cdma.getTarget();
                allDMmap.put(target.getId(), target);
                if (fetchIndirectReferences) {
                    findUsedModules(allDMmap, target, true);
                }

            }
        }
    }

    /**
     * Delegates unchanged to the internal ModuleUtil of the same name.
     */
    public static String[] extractRepeatableItem(String content) {
        return com.adobe.fd.df.fdinternal.util.ModuleUtil.extractRepeatableItem(content);
    }

    /**
     * Delegates unchanged to the internal ModuleUtil of the same name.
     */
    public static String extractExpressionContent(String content) {
        return com.adobe.fd.df.fdinternal.util.ModuleUtil.extractExpressionContent(content);
    }

    /**
     * Appends to vars every name enclosed in {^ ^} markers, then every name in {* *} markers, each
     * group in order of appearance. The nth opener is paired with the nth closer. Example:
     * "a{^x^}b{^y^}" gives openers at 1 and 7 and closers at 4 and 10, so substring(3,4) is "x"
     * and substring(9,10) is "y". An opener with no later closer makes substring receive -1 and
     * throw StringIndexOutOfBoundsException.
     */
    public static void findVariablesInContent(List<String> vars, String content) {
        int ppre = content.indexOf("{^");
        int ppost = content.indexOf("^}");
        while (ppre != -1 && ppre < content.length()) {
            String varName = content.substring(ppre + "{^".length(), ppost);
            vars.add(varName);
            // Both searches restart just past the previous marker, so that openers and closers
            // advance in step.
            ppre = content.indexOf("{^", ppre + "{^".length());
            ppost = content.indexOf("^}", ppost + "^}".length());
        }
        // Variables enclosed in {* ... *} markers
        int uppre = content.indexOf("{*");
        int uppost = content.indexOf("*}");
        // Same pairing scheme as the loop above, applied to the second marker style; names found
        // here follow all the {^ ^} names in vars.
        while (uppre != -1 && uppre < content.length()) {
            String varName = content.substring(uppre + "{*".length(), uppost);
            vars.add(varName);
            uppre = content.indexOf("{*", uppre + "{*".length());
            uppost = content.indexOf("*}", uppost + "*}".length());
        }
    }

    /**
     * Map key for a variable, used when diffing modules. Two keys match when they share an id, or
     * when both have the same non-null name and the same non-null module name. A key therefore
     * still finds its variable after a rename, as long as the id is kept.
     */
    public static class UniqueVariable {
        private String varName;
        private String moduleName;
        private String varId;

        /**
         * The module name comes from Variable.getDataModuleName, which getAllVariables sets, so
         * build keys from variables returned by that method.
         */
        public UniqueVariable(Variable var) {
            this.setVarName(var.getName());
            this.setModuleName(var.getDataModuleName());
            this.varId = var.getId();
        }

        /**
         * Example: ids "v1" and "v1" are equal even when the names differ. Ids "v1" and "v2" with
         * name "amount" and module "M" on both sides are also equal, through the second rule. A
         * null id on this side skips straight to the name-and-module rule.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UniqueVariable)) {
                return false;
            }
            UniqueVariable varWrapper = (UniqueVariable) obj;
            if (varId != null && varId.equals(varWrapper.varId)) {
                return true;
            } else if (this.getVarName() != null && this.getVarName().equals(varWrapper.getVarName()) &&
                    this.getModuleName() != null && this.getModuleName().equals(varWrapper.getModuleName())) {
                return true;
            }
            return false;
        }

        /**
         * Hashes on the module name only, which instances equal through a shared id (a variable
         * renamed under its old id) or through name and module have in common. When the module
         * name is missing, it is read from the id path, which lets an id-only instance hash like
         * one built from name and module. Worked value: with only a module "A", the code is
         * 23 * 133 + "A".hashCode() = 3059 + 65 = 3124.
         */
        public int hashCode() {
            int multiplier = 23;
            int code = 133;
            String moduleName = this.getModuleName();
            if (moduleName == null) {
                if (this.getVarId() != null) {
                    // When the id is not a recognised module path, getVariableInfo returns an
                    // empty VariableInfo, so the module name stays null and the hash is the base
                    // value 133.
                    VariableInfo cInfo = getVariableInfo(this.getVarId());
                    moduleName = cInfo.getModuleName();
                }
            }
            if (moduleName != null) {
                code = multiplier * code + moduleName.hashCode();
            }
            return code;
        }

        public String getVarId() {
            return varId;
        }

        public void setVarId(String id) {
            this.varId = id;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setVarName(String varName) {
            this.varName = varName;
        }

        public String getVarName() {
            return varName;
        }
    };

    /**
     * Each VARIABLE-sourced assignment whose source reference names a variable whose last
     * assignment is being removed is switched to a USER binding. It takes its values from the
     * removed assignment through updateReferredVASProperties. The set's elements are changed in
     * place, and none are added or removed.
     */
    public static void updateRefsForVariableRemoval(Set<UniqueVariable> varsToBeRemoved,
            Set<VariableAssignment> curLetterVarAssgnmnts) {
        // Using variableName as the key and not using module name as
        // the key.
        Map<String, VariableAssignment> varNameToVASToRemove = buildVarNameToVASTobeRemovedMap(varsToBeRemoved,
                curLetterVarAssgnmnts);
        // Scan through all the VASs and change the Variable-sourced
        // references to removed variables to User
        for (VariableAssignment curAssg : curLetterVarAssgnmnts) {
            // Only VARIABLE-sourced assignments point to another variable, and they do so by name
            // through their source reference.
            if (VariableAssignment.Source.VARIABLE.equals(curAssg.getSource())) {
                String sourceRef = curAssg.getSourceReference();
                if (varNameToVASToRemove.containsKey(sourceRef)) {
                    // Found a VAS with Variable as the Source
                    // whose Source Reference is in the
                    // VAS-TO-BE-REMOVED List.
                    VariableAssignment vasTobeRemoved = varNameToVASToRemove.get(sourceRef);
                    if (vasTobeRemoved != null) {
                        updateReferredVASProperties(curAssg, vasTobeRemoved);
                    }
                }
            }
        }
    }

    /**
     * Builds a map from variable name to the assignment of a removed variable. A name is included
     * only when no other assignment with that name remains. Example: assignments named "total"
     * exist for ids v1 and v2. Removing v1 alone leaves v2 in the group, so "total" is not mapped
     * and references to it stay as they are. Removing both maps "total".
     */
    private static Map<String, VariableAssignment> buildVarNameToVASTobeRemovedMap(Set<UniqueVariable> varsToBeRemoved,
            Set<VariableAssignment> curLetterVarAssgnmnts) {
        Map<String, VariableAssignment> varIdToVAS = new HashMap<>();
        Map<String, List<VariableAssignment>> varNameToVASList = new HashMap<String, List<VariableAssignment>>();
        for (VariableAssignment vas : curLetterVarAssgnmnts) {
            if (vas.getVariable() != null && vas.getVariable().getId() != null) {
                // An attached Variable's id takes priority over the stored variableId. When two
                // assignments share an id, the later one in iteration order wins.
                varIdToVAS.put(vas.getVariable().getId(), vas);
            } else if (vas.getVariableId() != null) {
                varIdToVAS.put(vas.getVariableId(), vas);
            }
            if (vas.getVariableName() != null) {
                if (varNameToVASList.containsKey(vas.getVariableName())) {
                    varNameToVASList.get(vas.getVariableName()).add(vas);
                } else {
                    List<VariableAssignment> vasList = new ArrayList<VariableAssignment>();
                    vasList.add(vas);
                    varNameToVASList.put(vas.getVariableName(), vasList);
                }
            }
        }
        Map<String, VariableAssignment> varNameTobeRemovedToVASMap = new HashMap<String, VariableAssignment>();
        for (UniqueVariable uniqueVarToBeRemoved : varsToBeRemoved) {
            String varName = uniqueVarToBeRemoved.getVarName();
            // Removed variables with no name, or with no assignment for their id, are skipped and
            // do not appear in the result.
            if (varName != null && varIdToVAS.containsKey(uniqueVarToBeRemoved.getVarId())) {
                VariableAssignment vas = varIdToVAS.get(uniqueVarToBeRemoved.getVarId());
                if (varNameToVASList.containsKey(varName)) {
                    List<VariableAssignment> vasList = varNameToVASList.get(varName);
                    if (vasList.contains(vas)) {
                        vasList.remove(vas);
                    }
                    // The name is released only once its group is empty. Removing the group means
                    // that a later removed variable with the same name takes the else branch and
                    // overwrites the entry.
                    if (vasList.size() == 0) {
                        varNameTobeRemovedToVASMap.put(varName, vas);
                        varNameToVASList.remove(varName);
                    }
                } else {
                    varNameTobeRemovedToVASMap.put(varName, vas);
                }
            }
        }
        return varNameTobeRemovedToVASMap;
    }

    /**
     * The referring assignment becomes USER-sourced. It inherits the removed assignment's literal
     * value only when that assignment itself held one, which is the case for a USER or CONST
     * source. In every case it inherits the optional, editable and multiLine flags. referringVAS
     * must be non-null, because the debug line calls toString on it.
     */
    public static void updateReferredVASProperties(VariableAssignment referringVAS,
            VariableAssignment vasTobeRemoved) {
        logger.debug("Updating refered variable assignments to user" + referringVAS.toString());
        referringVAS.setSource(VariableAssignment.Source.USER);
        // The reference is cleared first, so that for any other source, such as VARIABLE or DDE,
        // the result is an empty value rather than a reference to a name that no longer exists.
        referringVAS.setSourceReference("");
        if (VariableAssignment.Source.USER.equals(vasTobeRemoved.getSource())
                || VariableAssignment.Source.CONST.equals(vasTobeRemoved.getSource())) {
            referringVAS.setSourceReference(vasTobeRemoved.getSourceReference());
        }
        referringVAS.setOptional(vasTobeRemoved.isOptional());
        referringVAS.setEditable(vasTobeRemoved.isEditable());
        referringVAS.setMultiLine(vasTobeRemoved.isMultiLine());
    }

    /**
     * Detaches an assignment from its source: it becomes a USER binding with an empty reference
     * and is editable. A null argument is only logged.
     */
    public static void updateVASBindings(VariableAssignment variableAssignment) {
        logger.debug("Updating refered variable assignments to user " + variableAssignment);
        if (variableAssignment != null) {
            variableAssignment.setSource(VariableAssignment.Source.USER);
            variableAssignment.setSourceReference("");
            variableAssignment.setEditable(true);
        }
    }

    /**
     * Rebinds a field assignment, clears its reference and makes it editable. Image fields accept
     * only the DATAMODULE, IGNORE or SYSTEM binding; any other requested binding is stored as
     * IGNORE. The assignment's field must be non-null, because its type is read.
     */
    public static void updateFASBindings(FieldAssignment fieldAssignment, FieldAssignment.Bind newFieldBindType) {
        logger.debug("Updating refered Field assignments " + fieldAssignment);
        if (fieldAssignment != null) {
            Field field = fieldAssignment.getField();
            if (field.getType() == Field.FieldType.IMAGE &&
                    newFieldBindType != FieldAssignment.Bind.DATAMODULE &&
                    newFieldBindType != FieldAssignment.Bind.IGNORE &&
                    newFieldBindType != FieldAssignment.Bind.SYSTEM)
                fieldAssignment.setBinding(FieldAssignment.Bind.IGNORE);
            else
                fieldAssignment.setBinding(newFieldBindType);
            fieldAssignment.setBindingReference("");
            fieldAssignment.setEditable(true);
        }
    }

    /**
     * Removes, in place, each assignment whose variable id is in varTobeRemovedIDs. It works
     * through the iterator, so the set is not modified behind the loop.
     */
    public static void updateVariableAssignmentForVariableRemoval(Set<String> varTobeRemovedIDs,
            Set<VariableAssignment> varAssgnmnts) {

        // loop through all the variables assignments
        for (Iterator<VariableAssignment> varAssgmtIter = varAssgnmnts.iterator(); varAssgmtIter.hasNext();) {
            VariableAssignment varAsgmt = varAssgmtIter.next();
            logger.debug("processing variable assignment " + varAsgmt.toString());
            String variableID = null;
            if (varAsgmt.getVariable() != null) {
                if (varAsgmt.getVariable().getId() == null) {
                    // An attached Variable without an id causes a skip; there is no fallback to
                    // the stored variableId in that case.
                    continue;
                }
                variableID = varAsgmt.getVariable().getId();
            } else if (varAsgmt.getVariableId() != null) {
                variableID = varAsgmt.getVariableId();
            }

            if (variableID != null && varTobeRemovedIDs.contains(variableID)) {
                // removing variable which is getting removed
                logger.debug("removing variable assignment " + varAsgmt.toString());
                varAssgmtIter.remove();

            }

        }
    }

    /**
     * Returns false at once for image and content modules. Otherwise it returns true when the old
     * and new variable sets differ in any of these ways: a variable was added or removed, a
     * matched variable changed type, a DDE variable changed its protect flag, a non-null data type
     * changed, or the ids of a matched pair are missing or differ. This call also writes old ids
     * into new variables that lack one, through populateModuleVarDiffInfo.
     */
    public static boolean isUpdateDependenciesRequired(DataModule oldDM, DataModule newDM) throws ICCException {
        if (newDM != null && (newDM instanceof ImageModule || newDM instanceof ContentDataModule))
            return false;
        Map<UniqueVariable, Variable> addedUniqueVarToVariable = new HashMap<UniqueVariable, Variable>();
        Map<UniqueVariable, Variable> removedUniqueVarToVariable = new HashMap<UniqueVariable, Variable>();
        Map<UniqueVariable, Variable> oldUniqueVarToOldVariable = new HashMap<UniqueVariable, Variable>();
        Map<UniqueVariable, Variable> oldUniqueVarToNewVariable = new HashMap<UniqueVariable, Variable>();
        populateModuleVarDiffInfo(oldDM, newDM, addedUniqueVarToVariable, removedUniqueVarToVariable,
                oldUniqueVarToNewVariable, oldUniqueVarToOldVariable);
        if (!addedUniqueVarToVariable.isEmpty()) {
            logger.debug("there is some variable assignment added : " + addedUniqueVarToVariable.keySet());
            return true;
        }
        if (!removedUniqueVarToVariable.isEmpty()) {
            logger.debug("there is some variable assignment removed : " + removedUniqueVarToVariable.keySet());
            return true;
        }
        // The keys here were built from old variables, so each lookup in the old map finds the
        // same old variable through UniqueVariable equality.
        for (UniqueVariable uniqueVar : oldUniqueVarToNewVariable.keySet()) {
            Variable newVar = oldUniqueVarToNewVariable.get(uniqueVar);
            Variable oldVar = oldUniqueVarToOldVariable.get(uniqueVar);
            if (newVar != null && oldVar != null) {
                if (newVar.getType() != oldVar.getType()) {
                    return true;
                } else if (Variable.VariableType.DDE.equals(newVar.getType())) {
                    // Variable type is DDE, check for protect flags.
                    if (oldVar.getProtect() != newVar.getProtect()) {
                        return true;
                    }
                } else if (newVar.getDataType() != null && !newVar.getDataType().equals(oldVar.getDataType())) {
                    return true;
                }
            }

        }

        // Ids usually agree after the diff copies them. Example: the old variable has id "v1" and
        // the new one arrives with id "v9" but the same name and module. They match by name and
        // module, the ids differ, and the method returns true.
        for (UniqueVariable uniqueVar : oldUniqueVarToNewVariable.keySet()) {
            Variable newVar = oldUniqueVarToNewVariable.get(uniqueVar);
            Variable oldVar = oldUniqueVarToOldVariable.get(uniqueVar);
            if (newVar == null || oldVar == null) {
                return true;
            }
            if (oldVar.getId() != null && newVar.getId() != null) {
                if (!newVar.getId().equals(oldVar.getId())) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the four caller-supplied maps. oldUniqueVarToOldVariable receives every old variable.
     * oldUniqueVarToNewVariable maps old keys to the new variable that matched them, by id or by
     * name and module. addedUniqueVarToVariable receives unmatched new variables, and
     * removedUniqueVarToVariable receives unmatched old ones. Both modules' variables get their
     * module name stamped as a side effect.
     */
    public static void populateModuleVarDiffInfo(DataModule oldDM, DataModule newDM,
            Map<UniqueVariable, Variable> addedUniqueVarToVariable,
            Map<UniqueVariable, Variable> removedUniqueVarToVariable,
            Map<UniqueVariable, Variable> oldUniqueVarToNewVariable,
            Map<UniqueVariable, Variable> oldUniqueVarToOldVariable) {
        Set<Variable> oldVariableList = getAllVariables(oldDM);
        Set<Variable> newVariableList = getAllVariables(newDM);
        if (oldVariableList != null) {
            for (Variable oldVar : oldVariableList) {
                oldUniqueVarToOldVariable.put(new UniqueVariable(oldVar), oldVar);
            }
        }
        if (newVariableList != null) {
            for (Variable newVar : newVariableList) {
                UniqueVariable newUniqueVar = new UniqueVariable(newVar);
                if (oldUniqueVarToOldVariable.containsKey(newUniqueVar)) {
                    // Retain the old variable ID
                    Variable oldVar = oldUniqueVarToOldVariable.get(newUniqueVar);
                    if (newVar.getId() == null) {
                        // The new variable is changed in place, so its module keeps the old id and
                        // any assignment that refers to that id stays valid.
                        newVar.setId(oldVar.getId());
                    }
                    // The key is built from the old variable, so the entry lines up with the
                    // old-variable map and with the removeAll below.
                    oldUniqueVarToNewVariable.put(new UniqueVariable(oldVar), newVar);
                } else {
                    addedUniqueVarToVariable.put(newUniqueVar, newVar);
                }

            }
        }

        // Removed means every old key, minus the keys that matched a new variable.
        removedUniqueVarToVariable.putAll(oldUniqueVarToOldVariable);
        // Purge all the old variables which are again in the new list
        removedUniqueVarToVariable.keySet().removeAll(oldUniqueVarToNewVariable.keySet());
    }

    /**
     * Removes from removedModulesAndUniqueVars each module name that is still referenced. Modules
     * are reached through the module assignments of target areas, through container layouts
     * (recursively) and through fields bound to DATAMODULE, together with their nested targets.
     * The entries left afterwards name modules that nothing references. The map must be non-null
     * and is changed in place. The walk stops as soon as the map is empty.
     */
    public static void checkModuleReferences(Set<TargetAreaAssignment> tasSet, Set<FieldAssignment> faSet,
            Map<String, List<UniqueVariable>> removedModulesAndUniqueVars, String skipModuleName) {
        if (removedModulesAndUniqueVars.size() < 1) {
            return;
        }
        if (tasSet != null && tasSet.size() > 0) {
            for (TargetAreaAssignment tas : tasSet) {
                if (removedModulesAndUniqueVars.size() < 1) {
                    return;
                }
                if (tas.getModuleAssignmentList() != null) {
                    for (ModuleAssignment mos : tas.getModuleAssignmentList()) {
                        DataModule currentModule = mos.getDataModule();
                        checkModuleReferences(currentModule, removedModulesAndUniqueVars, skipModuleName);
                    }
                }
                if (tas.getContainerLayoutAssignmentList() != null) {
                    for (ContainerLayoutAssignment cla : tas.getContainerLayoutAssignmentList()) {
                        if (removedModulesAndUniqueVars.size() < 1) {
                            return;
                        }
                        checkModuleReferences(cla.getTargetAreaAssignments(), cla.getFieldAssignments(),
                                removedModulesAndUniqueVars, skipModuleName);
                    }
                }
            }
        }
        if (faSet != null && faSet.size() > 0) {
            for (FieldAssignment fa : faSet) {
                // Only fields bound to DATAMODULE point to a module, so the other bindings are
                // ignored.
                if (FieldAssignment.Bind.DATAMODULE.equals(fa.getBinding())) {
                    DataModule currentModule = fa.getDataModule();
                    checkModuleReferences(currentModule, removedModulesAndUniqueVars, skipModuleName);
                }
            }
        }
    }

    /**
     * Recurses into the targets of list and conditional modules, so a module that is used only
     * inside a container still counts as referenced.
     */
    private static void checkNestedModuleReferences(DataModule containerModule,
            Map<String, List<UniqueVariable>> removedModulesAndUniqueVars, String skipModuleName) {
        if (!(containerModule instanceof ListDataModule) && !(containerModule instanceof ConditionalDataModule)) {
            return;
        }
        if (containerModule instanceof ListDataModule &&
                ((ListDataModule) containerModule).getAssignmentList() != null) {
            for (LDMAssignment ldma : (((ListDataModule) containerModule).getAssignmentList())) {
                DataModule currentModule = ldma.getTarget();
                checkModuleReferences(currentModule, removedModulesAndUniqueVars, skipModuleName);
            }
        }
        if (containerModule instanceof ConditionalDataModule &&
                ((ConditionalDataModule) containerModule).getAssignmentList() != null) {
            for (CDMAssignment cdma : (((ConditionalDataModule) containerModule).getAssignmentList())) {
                DataModule currentModule = cdma.getTarget();
                checkModuleReferences(currentModule, removedModulesAndUniqueVars, skipModuleName);
            }
        }
    }

    /**
     * A module named skipModuleName is skipped along with its whole nested subtree, because the
     * return comes before the nested check. The name is removed before the descent, so a module
     * reached through several paths is cleared on the first visit.
     */
    private static void checkModuleReferences(DataModule currentModule,
            Map<String, List<UniqueVariable>> removedModulesAndUniqueVars, String skipModuleName) {
        if (removedModulesAndUniqueVars.size() < 1) {
            return;
        }
        if (skipModuleName != null && skipModuleName.equals(currentModule.getName())) {
            return;
        }
        if (removedModulesAndUniqueVars.containsKey(currentModule.getName())) {
            removedModulesAndUniqueVars.remove(currentModule.getName());
        }
        checkNestedModuleReferences(currentModule, removedModulesAndUniqueVars, skipModuleName);
    }

    /**
     * Among assignments that share a variable id, the first one in iteration order is kept. Each
     * later one is removed when its source and source reference both equal the kept one's;
     * otherwise it is kept and a warning is logged. Example: A(v1, USER, "x"), B(v1, USER, "x"),
     * C(v1, CONST, "") — B is removed, and C stays with a warning. Assignments with a null or
     * empty id are left alone.
     */
    public static void cleanupVariableAssignments(Set<VariableAssignment> variableAssignments) {

        if (variableAssignments == null) {
            return;
        }

        Iterator<VariableAssignment> vaIterator = variableAssignments.iterator();

        Map<String, VariableAssignment> processedVariableAssignmentMap = new HashMap<String, VariableAssignment>();
        while (vaIterator.hasNext()) {
            VariableAssignment variableAssignment = vaIterator.next();
            String variableId = null;
            if (variableAssignment.getVariable() != null) {
                // An attached Variable whose id is null yields a null id here, with no fallback to
                // the stored variableId, so that assignment is never deduplicated.
                variableId = variableAssignment.getVariable().getId();
            } else {
                variableId = variableAssignment.getVariableId();
            }

            if (variableId != null && variableId.length() > 0) {
                if (processedVariableAssignmentMap.keySet().contains(variableId)) {
                    VariableAssignment processedVA = processedVariableAssignmentMap.get(variableId);
                    if (objEquals(processedVA.getSource(), variableAssignment.getSource()) &&
                            objEquals(processedVA.getSourceReference(), variableAssignment.getSourceReference())) {
                        vaIterator.remove();
                        logger.info(
                                "VariableAssignment Cleanup:: Removing duplicate assignment for VID:" + variableId);
                    } else {
                        logger.warn("VariableAssignment Cleanup:: Unable to remove duplicate assignment for VID:"
                                + variableId
                                + ". Source or SourceReference properties of these assignments are different."
                                + " " + variableAssignment.getSource() + ":" + variableAssignment.getSourceReference()
                                + " vs " + processedVA.getSource() + ":" + processedVA.getSourceReference());
                    }
                } else {
                    processedVariableAssignmentMap.put(variableId, variableAssignment);
                }
            }

        }

    }

    /**
     * Null-safe equality: two nulls are equal, and null is never equal to a non-null value.
     */
    private static boolean objEquals(Object obj1, Object obj2) {
        if (obj1 != null) {
            return obj1.equals(obj2);
        }
        if (obj2 == null) {
            return true;
        }
        return false;
    }

    /**
     * Collects every variable reachable through the letter's target areas and nested container
     * layouts, keyed by variable id. A later variable with the same id overwrites an earlier one.
     */
    public static Map<String, Variable> getVariablesInNonRHSDataModules(Letter letter) {
        Map<String, Variable> variablesMap = new HashMap<String, Variable>();
        populateAllVariablesInTAAs(letter.getTargetAreaAssignments(), variablesMap);
        return variablesMap;
    }

    /**
     * Gives each variable listed directly in the new module the id of the old variable with the
     * same name. Variables of nested targets are not visited. A null old id never overwrites, and
     * if old names repeat, the last one wins.
     */
    public static void copyVariableIds(DataModule oldDM, DataModule newDM) {
        Map<String, String> oldVarMap = new HashMap<String, String>();
        if (oldDM.getVariableList() != null) {
            for (Variable var : oldDM.getVariableList()) {
                oldVarMap.put(var.getName(), var.getId());
            }
        }
        if (newDM.getVariableList() != null) {
            for (Variable var : newDM.getVariableList()) {
                if (oldVarMap.get(var.getName()) != null)
                    var.setId(oldVarMap.get(var.getName()));
            }
        }
    }

    /**
     * Same walk as populateAllVariablesInTAAs, but the map is keyed by variable name, so equal
     * names in different modules overwrite each other. Field assignments are not visited.
     */
    public static void generateVariableMapWithName(Set<TargetAreaAssignment> taaSet,
            Map<String, Variable> variablesMap) {
        if (taaSet != null) {
            for (TargetAreaAssignment taa : taaSet) {
                List<ModuleAssignment> masList = taa.getModuleAssignmentList();
                if (masList != null) {
                    for (ModuleAssignment mas : masList) {
                        if (mas.getDataModule() != null) {
                            Set<Variable> variables = getAllVariables(mas.getDataModule());
                            if (variables != null) {
                                for (Variable var : variables) {
                                    variablesMap.put(var.getName(), var);
                                }
                            }
                        }
                    }
                }
                if (taa.getContainerLayoutAssignmentList() != null) {
                    for (ContainerLayoutAssignment cla : taa.getContainerLayoutAssignmentList()) {
                        generateVariableMapWithName(cla.getTargetAreaAssignments(), variablesMap);
                    }
                }
            }
        }
    }

    /**
     * Keys are variable ids; a variable without an id goes under the null key, which HashMap
     * permits.
     */
    private static void populateAllVariablesInTAAs(Set<TargetAreaAssignment> taaSet,
            Map<String, Variable> variablesMap) {
        if (taaSet != null) {
            for (TargetAreaAssignment taa : taaSet) {
                List<ModuleAssignment> masList = taa.getModuleAssignmentList();
                if (masList != null) {
                    for (ModuleAssignment mas : masList) {
                        if (mas.getDataModule() != null) {
                            Set<Variable> variables = getAllVariables(mas.getDataModule());
                            if (variables != null) {
                                for (Variable var : variables) {
                                    variablesMap.put(var.getId(), var);
                                }
                            }
                        }
                    }
                }
                if (taa.getContainerLayoutAssignmentList() != null) {
                    for (ContainerLayoutAssignment cla : taa.getContainerLayoutAssignmentList()) {
                        populateAllVariablesInTAAs(cla.getTargetAreaAssignments(), variablesMap);
                    }
                }
            }
        }
    }

    /**
     * Returns false when an assignment already holds a Variable with v's id. Otherwise it adds a
     * new assignment for v and returns true. The new assignment copies the settings of the last
     * assignment that matches v by name, either through its attached Variable or its stored name.
     * The matched assignment stays in the set. Without a name match, the source and flags come
     * from v's type and protect flag.
     */
    public static boolean addDefaultVariableAssignment(Set<VariableAssignment> varAssgnmnts, Variable v,
            boolean autoCorrected) {
        VariableAssignment existingVA = null;
        for (VariableAssignment varAssignment : varAssgnmnts) {
            if (varAssignment.getVariable() != null && varAssignment.getVariable().getId() != null
                    && varAssignment.getVariable().getId().equals(v.getId())) {
                return false;
            } else if (varAssignment.getVariable() != null && varAssignment.getVariable().getName() != null
                    && varAssignment.getVariable().getName().equals(v.getName())) {
                existingVA = varAssignment;
            } else if (varAssignment.getVariableName() != null && varAssignment.getVariableName().equals(v.getName())) {
                existingVA = varAssignment;
            }
        }
        VariableAssignment va = new VariableAssignment();
        va.setVariable(v);
        va.setEditable(true);
        va.setAutoCorrected(autoCorrected);
        if (existingVA != null) {
            va.setSource(existingVA.getSource());
            va.setSourceReference(existingVA.getSourceReference());
            va.setOptional(existingVA.isOptional());
            va.setEditable(existingVA.isEditable());
            va.setMultiLine(existingVA.isMultiLine());
            va.setDescription(existingVA.getDescription());
            va.setCaption(existingVA.getCaption());
            va.setToolTip(existingVA.getToolTip());
            va.setEquivalent(existingVA.isEquivalent());
            va.setVariableName(existingVA.getVariableName());
        } else {
            if (Variable.VariableType.PLACEHOLDER.equals(v.getType())) {
                // For placeholders, protect decides whether the value is a fixed constant or
                // user-supplied.
                if (v.getProtect()) {
                    // Protected placeholder variable: constant source
                    // with an empty reference
                    va.setSource(VariableAssignment.Source.CONST);
                    va.setSourceReference("");
                } else {
                    // Unprotected placeholder variable: user supplied
                    va.setSource(VariableAssignment.Source.USER);
                    va.setVariableName(v.getName());
                }
            } else if (Variable.VariableType.DDE.equals(v.getType())
                    || Variable.VariableType.SCHEMA.equals(v.getType())) {
                va.setSource(VariableAssignment.Source.DDE);
                va.setEquivalent(true);
                // The DDE reference is the text after the first dot. Example: "abc.amount" gives
                // "amount". Without a dot, it is the text after the first underscore at index 3 or
                // later: "dde_total" gives "total". A name with neither character gives indexOf
                // -1, and substring(0) returns the whole name.
                int dotIndex = v.getName().indexOf(".");
                String dde = null;
                if (dotIndex == -1) {
                    int ddeSeparatorIndex = v.getName().indexOf("_", 3);
                    dde = v.getName().substring(ddeSeparatorIndex + 1);
                } else {
                    dde = v.getName().substring(dotIndex + 1);
                }
                va.setVariableName(v.getName());
                va.setSourceReference(dde);
            }
            // Applies to every type, including types that got no source above. Protected variables
            // are optional and read-only; all others are required and editable.
            if (v.getProtect()) {
                va.setOptional(true);
                va.setEditable(false);
            } else {
                va.setOptional(false);
                va.setEditable(true);
            }
        }
        if (autoCorrected) {
            logger.info("Autocorrection:: Adding default assignment for VID:" + v.getId());
        }
        varAssgnmnts.add(va);
        return true;
    }

    /**
     * Derives the module and variable names from a slash-separated asset id whose fifth
     * element is "modules", whose third-from-last element is the module name and whose
     * last element is <VariableName>_<vid>.
     *
     * @param assetId asset id
     */
    private static VariableInfo getVariableInfo(String assetId) {
        // Example: "p0/p1/p2/p3/modules/p5/M/p7/total_v7" has 9 elements and "modules" at index 4.
        // The module is element 6, "M", and "total_v7" is cut at its last underscore to "total".
        String[] pathElements = assetId.split("/");
        VariableInfo cInfo = new VariableInfo();
        // Paths with 8 or fewer elements, or without "modules" at index 4, return an empty
        // VariableInfo with both names null.
        if (pathElements != null && pathElements.length > 8) {
            String pathElement = pathElements[4];
            String dataModuleName = null;
            if (pathElement.equals("modules")) {
                dataModuleName = pathElements[pathElements.length - 3];
                cInfo.setModuleName(dataModuleName);
                String variableName = pathElements[pathElements.length - 1];
                int idIdx = variableName.lastIndexOf("_");
                // An underscore at index 0 or at the very end leaves the name whole.
                if (idIdx > 0 && (idIdx + 1) < variableName.length()) {
                    variableName = variableName.substring(0, idIdx);
                }
                cInfo.setVariableName(variableName);
            }
        }
        return cInfo;
    }

    /**
     * Result holder for getVariableInfo; both fields stay null when the path is not recognised.
     */
    public static class VariableInfo {
        public String moduleName;
        public String variableName;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getVariableName() {
            return variableName;
        }

        public void setVariableName(String variableName) {
            this.variableName = variableName;
        }
    };
}
